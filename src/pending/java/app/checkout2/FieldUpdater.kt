/*
 * Provides a function object that writes one string into one field chosen by an integer kind.
 * Kinds 0–5 copy a CheckoutForm, 6–11 copy an EditCardDataForm, and 13–20 and every other value
 * copy a RegisterCardForm. Kind 12 sets a semantics state description in place. The target must
 * match the type its kind expects, otherwise the cast throws.
 */
package app.checkout2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription
import app.card.ui2.EditCardDataForm
import app.registration.RegisterCardForm

// Shared field setter: kind picks the target form and field, value is written into it.
class FieldUpdater(val value: String, val kind: Int) : (Any?) -> Any {

    /**
     * The form kinds return a new copy and leave the target unchanged. Kind 12 returns Unit, so a
     * caller must cast the Any result back to the form type.
     */
    override fun invoke(target: Any?): Any = when (kind) {
        //Checkout FormState
        0 -> (target as CheckoutForm).copy(commonAddressLine2 = value)
        1 -> (target as CheckoutForm).copy(commonAddressLine3 = value)
        2 -> (target as CheckoutForm).copy(companyContactLastname = value)
        3 -> (target as CheckoutForm).copy(personFirstname = value)
        4 -> (target as CheckoutForm).copy(companyContactFirstname = value)
        5 -> (target as CheckoutForm).copy(companyContactPosition = value)

        //EditCard
        6 -> (target as EditCardDataForm).copy(addressLine1 = value)
        7 -> (target as EditCardDataForm).copy(addressLine2 = value)
        8 -> (target as EditCardDataForm).copy(addressLine3 = value)
        // For example, FieldUpdater("Berlin", 9) applied to an EditCardDataForm returns a copy
        // with city "Berlin" and all other fields kept.
        9 -> (target as EditCardDataForm).copy(city = value)
        10 -> (target as EditCardDataForm).copy(zipCode = value)
        11 -> (target as EditCardDataForm).copy(profilePicBase64 = value)

        // Semantics block of a field
        12 -> {
            (target as SemanticsPropertyReceiver).stateDescription = value
            // The receiver has already been changed in place, and Unit lets this branch still
            // return an Any.
            Unit
        }

        //Registration
        13 -> (target as RegisterCardForm).copy(zipCode = value)
        14 -> (target as RegisterCardForm).copy(city = value)
        15 -> (target as RegisterCardForm).copy(email = value)
        16 -> (target as RegisterCardForm).copy(lastname = value)
        17 -> (target as RegisterCardForm).copy(addressLine1 = value)
        18 -> (target as RegisterCardForm).copy(addressLine2 = value)
        19 -> (target as RegisterCardForm).copy(addressLine3 = value)
        // Kind 20 is the last explicit case. Kind 21 and every unmatched kind, including negative
        // ones, fall to the branch below and write profilePicBase64 of a RegisterCardForm.
        20 -> (target as RegisterCardForm).copy(firstname = value)
        else -> (target as RegisterCardForm).copy(profilePicBase64 = value)
    }
}
