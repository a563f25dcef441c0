/*
 * Applies one update to a receiver, picked by kind, using the single string held in
 * disabledMarker. Kinds 0 to 5 pass that string, or a value built from it, along with a Q0.k
 * receiver and then return Unit. Kinds 6 to 8 toggle the string in one id set of a FilterOptions.
 * The remaining kinds return a copy of a VoucherPersonalisationForm or CheckoutForm with one field
 * replaced. The receiver's runtime type must match the kind, or the cast throws
 * ClassCastException.
 */
package app.wallet.ui

import app.checkout2.CheckoutForm
import app.components.CacheFileResolver
import app.selmenix.ui.CustomSemantics
import app.excursions.domain.FilterOptions
import app.voucher.VoucherPersonalisationForm
import kotlin.jvm.functions.Function1

/**
 * disabledMarker is the value used by every branch. A kind of 29, or any value outside 0 to 28
 * including negatives, sets companyContactSalutation.
 */
class SemanticsLambda(val disabledMarker: String, val kind: Int) : Function1<Any, Any> {

    override operator fun invoke(form: Any): Any {
        when (kind) {
            0 -> {
                Q0.v_2.g(form as Q0.k, disabledMarker)
            }

            1 -> {
                Q0.v_2.g(form as Q0.k, disabledMarker)
            }

            2 -> {
                // Of kinds 0 to 2, only this one transforms the string, passing
                // CacheFileResolver.semanticsLabel(disabledMarker) instead of the raw value.
                Q0.v_2.g(form as Q0.k, CacheFileResolver.semanticsLabel(disabledMarker))
            }

            3 -> {
                val receiver = form as Q0.k
                val property = CustomSemantics.delegatedProperties[0]
                // Goes through CustomSemantics.valueKey with the Q0.k receiver instead of calling
                // Q0.v_2.
                CustomSemantics.valueKey.a(receiver, disabledMarker)
            }

            4 -> {
                val stateNode = form as Q0.k
                // For a disabledMarker of "visa", the value is "manage_screen_chevron_icon_visa".
                // It goes to Q0.v_2.k rather than g.
                val tagValue = "manage_screen_chevron_icon_$disabledMarker"
                Q0.v_2.k(stateNode, tagValue)
            }

            5 -> {
                val modifierNode = form as Q0.k
                disabledMarker?.let { stateNode ->
                    Q0.v_2.g(modifierNode, stateNode)
                }
            }

            6 -> {
                val form = form as FilterOptions
                val currentSet = form.selectedCategoryIds
                // This is a toggle: for currentSet {"a","b"} and marker "a" the copy holds {"b"},
                // and for marker "c" it holds {"a","b","c"}. The incoming form is not modified;
                // the copy is returned.
                val tagValue = if (disabledMarker in currentSet) {
                    form.copy(selectedCategoryIds = currentSet - disabledMarker)
                } else {
                    form.copy(selectedCategoryIds = currentSet + disabledMarker)
                }
                return tagValue
            }

            7 -> {
                form as FilterOptions
                // Same toggle as kind 6, applied to selectedFeatureIds. The other id sets are
                // carried over by copy unchanged.
                val tagSet = form.selectedFeatureIds
                val stringMarker = disabledMarker
                return if (stringMarker in tagSet) {
                    form.copy(selectedFeatureIds = tagSet - stringMarker)
                } else {
                    form.copy(selectedFeatureIds = tagSet + stringMarker)
                }
            }

            8 -> {
                form as FilterOptions
                val regionSet = form.selectedRegionIds
                val regionTag = disabledMarker
                // Same toggle applied to selectedRegionIds, so a marker already present is removed
                // and a new one is added.
                return if (regionTag in regionSet) {
                    form.copy(selectedRegionIds = regionSet - regionTag)
                } else {
                    form.copy(selectedRegionIds = regionSet + regionTag)
                }
            }

            9 -> {
                // Kinds 9 to 13 each replace one VoucherPersonalisationForm field by copy, storing
                // the string exactly as given, including an empty one.
                return (form as VoucherPersonalisationForm).copy(recipient = disabledMarker)
            }

            10 -> {
                return (form as VoucherPersonalisationForm).copy(sender = disabledMarker)
            }

            11 -> {
                return (form as VoucherPersonalisationForm).copy(recipientEmail = disabledMarker)
            }

            12 -> {
                return (form as VoucherPersonalisationForm).copy(greeting = disabledMarker)
            }

            13 -> {
                return (form as VoucherPersonalisationForm).copy(message = disabledMarker)
            }

            14 -> {
                // Kinds 14 to 28 and the fallback each replace one CheckoutForm field by copy. The
                // string is stored as is, even for termsConsent in kind 22.
                return (form as CheckoutForm).copy(companyName = disabledMarker)
            }

            15 -> {
                return (form as CheckoutForm).copy(shippingAddressLine2 = disabledMarker)
            }

            16 -> {
                return (form as CheckoutForm).copy(commonAddressLine1 = disabledMarker)
            }

            17 -> {
                return (form as CheckoutForm).copy(shippingCity = disabledMarker)
            }

            18 -> {
                return (form as CheckoutForm).copy(companyContactEmail = disabledMarker)
            }

            19 -> {
                return (form as CheckoutForm).copy(commonCity = disabledMarker)
            }

            20 -> {
                return (form as CheckoutForm).copy(companyContactLastname = disabledMarker)
            }

            21 -> {
                return (form as CheckoutForm).copy(companyDepartment = disabledMarker)
            }

            22 -> {
                return (form as CheckoutForm).copy(termsConsent = disabledMarker)
            }

            23 -> {
                return (form as CheckoutForm).copy(commonCountry = disabledMarker)
            }

            24 -> {
                return (form as CheckoutForm).copy(personLastname = disabledMarker)
            }

            25 -> {
                return (form as CheckoutForm).copy(companyContactPosition = disabledMarker)
            }

            26 -> {
                return (form as CheckoutForm).copy(companyVat = disabledMarker)
            }

            27 -> {
                return (form as CheckoutForm).copy(companyContactPhone = disabledMarker)
            }

            28 -> {
                return (form as CheckoutForm).copy(commonZipCode = disabledMarker)
            }

            else -> {
                // Reached for any kind above 28 or below 0, so an unexpected kind edits
                // companyContactSalutation instead of throwing.
                return (form as CheckoutForm).copy(companyContactSalutation = disabledMarker)
            }
        }
        // Only kinds 0 to 5 reach this line, so callers get Unit for those kinds and a new form
        // object for every other kind.
        return Unit
    }
}
