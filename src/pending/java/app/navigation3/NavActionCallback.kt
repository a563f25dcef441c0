/*
 * Turns one untyped value into a navigation action, choosing the action by the kind fixed when the
 * callback is built. Each invoke call casts the value to the type its branch expects, so a
 * mismatched value throws ClassCastException before any navigation happens. Most branches build
 * one route and navigate the NavHostController directly. Purchase and renewal payloads are first
 * copied into nav-argument objects by private helpers. One branch leaves navigation and starts an
 * external ACTION_VIEW activity. Any kind other than 0 to 17 falls through to the send-invite
 * branch.
 */
package app.navigation3

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.card.model.CardFormState
import app.card.model.FilterUiOption
import app.card.model.AlnoRio
import app.card.model.SerializableBase
import app.checkout.CardPair
import app.selmenix.ui.navigateAny
import app.selmenix.ui.navigateTyped
import app.navigation.route.BaseRoute
import app.navigation.route.EditCardData
import app.navigation.route.ExcursionsRoute
import app.navigation.route.FullscreenWebViewRoute
import app.navigation.route.GiftPreviewRoute
import app.navigation.route.GiftcardCheckoutLogin
import app.navigation.route.ImportantHintsRoute
import app.navigation.route.MainRoute
import app.navigation.route.PreLogin
import app.navigation.route.PreLoginFullscreen
import app.navigation.route.PurchaseDetail
import app.navigation.route.RenewCardRoute
import app.navigation.route.ResetPasswordRoute
import app.navigation.route.SendInvite
import app.navigation.route.ShareCard
import com.norvilio.navigation.navobjs.AddressNavArg
import com.norvilio.navigation.navobjs.InvoiceNavArg
import com.norvilio.navigation.navobjs.LegacyPurchaseCheckoutItemNavArg
import com.norvilio.navigation.navobjs.AlnoRioNavArg
import com.norvilio.navigation.navobjs.PendingCardInviteNavArg
import com.norvilio.navigation.navobjs.PersonNavArg
import com.norvilio.navigation.navobjs.PurchaseCheckoutItemNavArg
import com.norvilio.navigation.navobjs.PurchaseNavArg
import com.norvilio.navigation.navobjs.RenewalProductCardMappingNavArg
import java.net.URLEncoder

/**
 * Navigation callback; [kind] selects which navigation action is performed for the given value.
 */
class NavActionCallback(val navController: NavHostController, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Because kind never changes, a given instance takes the same branch on every call.
        when (kind) {
            0 -> openPurchase(value as SerializableBase)
            1 -> {
                val url = value as String
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                // If no installed app can handle the parsed URI, startActivity throws
                // ActivityNotFoundException.
                navController.context.startActivity(intent)
            }
            2 -> {
                val integer = value as Int
                // clearBackStack returns true only when saved state for ExcursionsRoute existed
                // and was cleared; in that case the current top entry is popped first, so the new
                // ExcursionsRoute with the new categoryId takes its place.
                if (navController.clearBackStack<ExcursionsRoute>()) {
                    navController.popBackStack()
                }
                navController.navigateAny(ExcursionsRoute(categoryId = integer))
            }
            // Kinds 3, 5 and 6 behave identically: a non-null route is pushed single-top, so it is
            // not stacked on an identical top entry, and null means go back to the pre-login
            // screen.
            3 -> navigateAfterLogin(value as BaseRoute?) { launchSingleTop = true }
            4 -> {
                val email = value as String
                navController.navigate(ResetPasswordRoute(email))
            }
            5 -> navigateAfterLogin(value as BaseRoute?) { launchSingleTop = true }
            6 -> navigateAfterLogin(value as BaseRoute?) { launchSingleTop = true }
            7 -> {
                value as Boolean
                // Single-top here, unlike kind 9 below, so repeated calls do not stack several
                // PreLoginFullscreen entries.
                navController.navigate(PreLoginFullscreen(null)) { launchSingleTop = true }
            }
            8 -> {
                val url = value as String
                navController.navigate(FullscreenWebViewRoute(kotlin.text.g_2.n("https://cardportal.example", url)))
            }
            9 -> {
                value as Boolean
                navController.navigate(PreLoginFullscreen(null))
            }
            10, 11 -> {
                val text = value as String
                // Form-encodes the text so it survives as a route argument, for example "a b&c"
                // becomes "a+b%26c"; the receiving screen sees the encoded form.
                navController.navigate(ImportantHintsRoute(URLEncoder.encode(text, "UTF-8")))
            }
            12 -> {
                // The cast cannot check element types at runtime, so a list holding non-strings
                // passes here and fails only where its elements are read.
                @Suppress("UNCHECKED_CAST")
                val images = value as List<String>
                navController.navigate(GiftPreviewRoute(images))
            }
            13 -> navController.navigate(GiftcardCheckoutLogin(value as Boolean))
            14 -> {
                val integer = value as Int
                // Filters by regionId rather than categoryId, and unlike kind 2 it clears no back
                // stack, so it pushes on top of the current entry.
                navController.navigate(ExcursionsRoute(regionId = integer))
            }
            15 -> {
                val card = value as AlnoRio
                navController.navigate(ShareCard(card.cardNumber, card.id))
            }
            16 -> openRenewal(value as CardPair)
            17 -> {
                val card = value as AlnoRio
                navController.navigate(EditCardData(card.id))
            }
            else -> {
                val card = value as AlnoRio
                navController.navigate(SendInvite(card.cardNumber, card.id))
            }
        }
    }

    /**
     * The when has no else branch, so it compiles only while FilterUiOption and CardFormState
     * cover every subtype of SerializableBase; adding a subtype needs a new branch here.
     */
    private fun openPurchase(purchase: SerializableBase) {
        val purchaseArg = when (purchase) {
            is FilterUiOption -> PurchaseNavArg.Legacy(
                purchase.date,
                purchase.reference,
                purchase.items.map {
                    // Legacy items keep only id, card number and the child-card flag.
                    LegacyPurchaseCheckoutItemNavArg(it.id, it.cardNumber, it.isChildCard)
                }
            )

            is CardFormState -> PurchaseNavArg.Stripe(
                purchase.date,
                purchase.reference,
                purchase.currency,
                purchase.sessionStatus.toNavArg(),
                purchase.amount,
                purchase.paymentMethod.toNavArg(),
                purchase.items.map {
                    // Stripe items additionally carry title, unit price, voucher and cancellation
                    // flags.
                    PurchaseCheckoutItemNavArg(
                        it.id,
                        it.title,
                        it.unitPrice,
                        it.isVoucher,
                        it.cardNumber,
                        it.isCancelled
                    )
                },
                purchase.invoices.map {
                    InvoiceNavArg(it.id, it.invoiceNumber, it.cancellationId)
                },
                purchase.billingAddress.toNavArg(),
                purchase.shippingAddress.toNavArg()
            )
        }
        val transform = PurchaseDetail(purchaseArg)
        navController.navigate(transform)
    }

    private fun navigateAfterLogin(route: BaseRoute?, builder: NavOptionsBuilder.() -> Unit) {
        if (route != null) {
            navController.navigate(route, builder)
        } else {
            // Return to the pre-login screen; if it is not on the back stack, drop the fullscreen variant instead
            if (!navController.popBackStack<PreLogin>(inclusive = false)) {
                navController.popBackStack<PreLoginFullscreen>(inclusive = true)
            }
        }
    }

    /**
     * MainRoute is navigated to before the renewal route is built, so the renewal screen opens
     * after it.
     */
    private fun openRenewal(value: CardPair) {
        navController.navigateTyped(MainRoute)
        // Copies the card field by field into nav-argument types; status, age group, country and
        // product are converted by their helper methods, and absent person, pending invite or
        // product stay null.
        val renewalCardMappingArg = RenewalProductCardMappingNavArg(
            AlnoRioNavArg(
                value.card.id,
                value.card.cardNumber,
                value.card.order,
                value.card.status.getStatusString(),
                value.card.ticketName,
                value.card.validFrom,
                value.card.validTo,
                value.card.person?.let {
                    PersonNavArg(
                        it.credentials.apiKey,
                        it.firstName,
                        it.lastName,
                        it.phone,
                        it.email,
                        AddressNavArg(
                            it.address.street,
                            it.address.streetNumber,
                            it.address.streetNumberSuffix,
                            it.address.zip,
                            it.address.city,
                            it.address.country.getCountryIso()
                        )
                    )
                },
                value.card.ageGroup.toNavArg(),
                value.card.qrCode,
                value.card.isRegistered,
                value.card.savings,
                value.card.visited,
                value.card.pendingInvite?.let { invite -> PendingCardInviteNavArg(invite.id, invite.email) },
                value.card.image,
                value.card.adultCardUpgradeAt
            ),
            value.product?.toNavArg(),
            value.reference,
            value.label,
            value.note
        )

        navController.navigate(RenewCardRoute(renewalCardMappingArg))
    }
}
