/*
 * Defines a closed set of input events for a registration form. Each case carries at most one
 * value: text, a flag, a date, a country or an encoded image string. Cases with no value are
 * singleton data objects. Because the class is sealed, a `when` over it can be exhaustive without
 * an else branch.
 */
package com.norvilio.mycard.registercard

import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import org.joda.time.LocalDate

/**
 * Subclasses must stay in this package and module, so adding a case breaks every exhaustive `when`
 * until it handles that case.
 */
sealed class RegisterCardScreenEvents {
    data class SetSalutation(val salutation: Salutation) : RegisterCardScreenEvents()
    data class SetFirstname(val firstname: String) : RegisterCardScreenEvents()
    data class SetLastname(val lastname: String) : RegisterCardScreenEvents()
    data class SetEmail(val email: String) : RegisterCardScreenEvents()
    data class SetAddressLine1(val addressLine1: String) : RegisterCardScreenEvents()
    data class SetAddressLine2(val addressLine2: String) : RegisterCardScreenEvents()
    data class SetAddressLine3(val addressLine3: String) : RegisterCardScreenEvents()
    data class SetZipcode(val zipcode: String) : RegisterCardScreenEvents()
    data class SetCity(val city: String) : RegisterCardScreenEvents()
    data class SetCountry(val country: CountryData) : RegisterCardScreenEvents()
    /**
     * Uses Joda-Time's date-only type, so no time of day or zone is carried.
     */
    data class SetBirthdate(val birthdate: LocalDate) : RegisterCardScreenEvents()
    data class SetInviteEmail(val email: String) : RegisterCardScreenEvents()
    data object AddInviteAccountClicked : RegisterCardScreenEvents()
    data class RemoveInviteEmail(val email: String) : RegisterCardScreenEvents()
    data class SetTermsConsent(val consent: Boolean) : RegisterCardScreenEvents()
    data class SetMarketingConsent(val consent: Boolean) : RegisterCardScreenEvents()
    data object OnRegisterCardClicked : RegisterCardScreenEvents()
    /**
     * The image is held as a String, so data class equality and toString work on the whole encoded
     * content.
     */
    data class OnProfilePicSelected(val base64Jpg: String) : RegisterCardScreenEvents()
    data class OnSelfAssignmentChanged(val selected: Boolean) : RegisterCardScreenEvents()
    data class OnNoAccountAssignmentChanged(val selected: Boolean) : RegisterCardScreenEvents()
    data object OpenInviteTextField : RegisterCardScreenEvents()
}
