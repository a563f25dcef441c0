/*
 * Turns a raw field value into a typed FormAction and passes it to onEvent, the callback shared by
 * the form's fields. Each instance is built with a fixed kind and given to a widget as its change
 * callback, so one class serves every field. Each branch casts the value to the type its action
 * needs, and the cast throws if the value has another type.
 */
package app.registration

import api.model.Gender
import app.country.Country
import org.joda.time.LocalDate

// Wraps a field value into the form action selected by kind and passes it on.
class EventWrapper(
    val kind: Int,
    val onEvent: (FormAction) -> Unit
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Kinds 0 to 13 each map to one action, and any other number falls to SetCity; for
        // example, kind 3 with true sends SetTermsConsent(true).
        when (kind) {
            0 -> onEvent(NoAccountAssignmentChanged(value as Boolean))
            1 -> onEvent(SetCountry(value as Country))
            2 -> onEvent(OnProfilePicSelected(value as String))
            3 -> onEvent(SetTermsConsent(value as Boolean))
            4 -> onEvent(SetMarketingConsent(value as Boolean))
            5 -> onEvent(SetSalutation(value as Gender))
            6 -> onEvent(SetFirstname(value as String))
            7 -> onEvent(SetLastname(value as String))
            8 -> onEvent(SetBirthdate(LocalDate(value as LocalDate)))
            9 -> onEvent(SetEmail(value as String))
            10 -> onEvent(SetAddressLine1(value as String))
            11 -> onEvent(SetAddressLine2(value as String))
            12 -> onEvent(SetAddressLine3(value as String))
            13 -> onEvent(SetZipcode(value as String))
            else -> onEvent(SetCity(value as String))
        }
    }
}
