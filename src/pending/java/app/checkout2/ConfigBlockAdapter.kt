/*
 * Turns one incoming value into a call on `block`, choosing the handling by the `$kind` code given
 * at construction. Codes 0 through 25 cast the value to the expected type and send it to `block`
 * wrapped in a checkout action, covering country, contact, shipping, consent, company and personal
 * fields. Codes 26 and above instead hand `block` and the value to static helpers in ktor client
 * packages. A value of the wrong type for the chosen code fails at its cast.
 */
package app.checkout2

import api.model.Gender
import app.country.Country
import io.ktor.client.plugins.api.MonitoringEvent
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.plugins.sse.SSEConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.HttpRequestBuilder
import org.joda.time.LocalDate

// Shared callback wrapper: `$kind` selects how the argument is wrapped or forwarded to `block`.
class ConfigBlockAdapter(
    @JvmField public val `$kind`: Int,
    @JvmField public val block: Function1<Any?, Unit>,
) : Function1<Any?, Any?> {

    /**
     * Kinds 0 through 25 return Unit, which is what `block` returns. Every other kind returns the
     * helper's result unchanged.
     */
    override public operator fun invoke(p1: Any?): Any? {

        // Any code without its own branch goes to the else branch, including negative values and
        // values above 28. The else branch casts p1 to HttpRequestBuilder.
        return when (`$kind`) {
            0 -> {
                // Each unchecked cast throws ClassCastException when p1 has another type. A null
                // p1 also throws here, because the target types are non-null.
                val country: Country = p1 as Country
                block(SetCountry(data = country))

            }
            // Kinds 1, 8 and 22 all accept a Gender but build different actions, so the code alone
            // decides which salutation changes: contact, shipping or the plain one.
            1 -> {
                val gender: Gender = p1 as Gender
                block(SetSalutationContact(data = gender))

            }
            2 -> {
                val firstname: String = p1 as String
                block(SetFirstnameContact(data = firstname))

            }
            3 -> {
                val lastname: String = p1 as String
                block(SetLastnameContact(data = lastname))

            }
            4 -> {
                val position: String = p1 as String
                block(SetPositionContact(data = position))

            }
            5 -> {
                val email: String = p1 as String
                block(SetEmailContact(data = email))

            }
            6 -> {
                val telephone: String = p1 as String
                block(SetTelephoneContact(data = telephone))

            }
            // Kinds 7, 17 and 18 are the only ones that expect a Boolean. The others take a
            // String, Country, Gender or LocalDate.
            7 -> {
                val differentAddressForShipping: Boolean = p1 as Boolean
                block(SetDifferentAddressForShipping(data = differentAddressForShipping))

            }
            8 -> {
                val gender: Gender = p1 as Gender
                block(SetSalutationShipping(data = gender))

            }
            9 -> {
                val firstname: String = p1 as String
                block(SetFirstnameShipping(data = firstname))

            }
            10 -> {
                val lastname: String = p1 as String
                block(SetLastnameShipping(data = lastname))

            }
            11 -> {
                val addressLine1: String = p1 as String
                block(SetAddressLine1Shipping(data = addressLine1))

            }
            12 -> {
                val addressLine2: String = p1 as String
                block(SetAddressLine2Shipping(data = addressLine2))

            }
            13 -> {
                val addressLine3: String = p1 as String
                block(SetAddressLine3Shipping(data = addressLine3))

            }
            14 -> {
                val zipCode: String = p1 as String
                block(SetZipcodeShipping(data = zipCode))

            }
            15 -> {
                val city: String = p1 as String
                block(SetCityShipping(data = city))

            }
            16 -> {
                val country: Country = p1 as Country
                block(SetCountryShipping(data = country))

            }
            17 -> {
                val accepted: Boolean = p1 as Boolean
                block(SetTermsConsent(data = accepted))

            }
            18 -> {
                val accepted: Boolean = p1 as Boolean
                block(SetMarketingConsent(data = accepted))

            }
            19 -> {
                val companyName: String = p1 as String
                block(SetCompanyName(data = companyName))

            }
            20 -> {
                val vatId: String = p1 as String
                block(SetVatId(data = vatId))

            }
            21 -> {
                val companyDivision: String = p1 as String
                block(SetCompanyDivision(data = companyDivision))

            }
            22 -> {
                val gender: Gender = p1 as Gender
                block(SetSalutation(data = gender))

            }
            23 -> {
                val firstname: String = p1 as String
                block(SetFirstname(data = firstname))

            }
            24 -> {
                val lastname: String = p1 as String
                block(SetLastname(data = lastname))

            }
            25 -> {
                // The received date is not passed on directly. A new LocalDate is constructed from
                // it, and that new value is wrapped in the action.
                val birthdate: LocalDate = p1 as LocalDate
                block(SetBirthdate(data = LocalDate(birthdate)))

            }
            // Kind 26 is the only branch that forwards p1 without a cast, so nothing checks its
            // type here.
            26 -> MonitoringEvent.a(p1, block)
            // `block` is passed first, followed by p1 cast to SSEConfig.
            27 -> BuildersKt.u(block, p1 as SSEConfig)
            // Unlike kind 27, this helper comes from the websocket builders and receives p1 cast
            // to WebSockets.Config.
            28 -> io.ktor.client.plugins.websocket.BuildersKt.k(block, p1 as WebSockets.Config)
            else -> {
                io.ktor.client.plugins.websocket.BuildersKt.q(block, p1 as HttpRequestBuilder)
            }
        }
    }
}
