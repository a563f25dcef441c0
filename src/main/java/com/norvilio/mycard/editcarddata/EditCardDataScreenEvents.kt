/*
 * Lists the events the edit-card-data screen can send, as a sealed hierarchy, so a `when` over
 * them can cover every case.
 */
package com.norvilio.mycard.editcarddata

import com.norvilio.countrypicker.data.CountryData

sealed class EditCardDataScreenEvents {
    /**
     * Each Set event carries the new value of one form field.
     */
    data class SetAddressLine1(val addressLine1: String): EditCardDataScreenEvents()
    data class SetAddressLine2(val addressLine2: String): EditCardDataScreenEvents()
    data class SetAddressLine3(val addressLine3: String): EditCardDataScreenEvents()
    data class SetZipcode(val zipcode: String): EditCardDataScreenEvents()
    data class SetCity(val city: String): EditCardDataScreenEvents()
    data class SetCountry(val country: CountryData): EditCardDataScreenEvents()
    data class SetMarketingConsent(val consent: Boolean): EditCardDataScreenEvents()
    /**
     * The picture arrives as a base64 string rather than raw bytes.
     */
    data class OnProfilePicSelected(val base64Jpg: String): EditCardDataScreenEvents()
    data class OnDeleteProfilePicCheckedChanged(val checked: Boolean): EditCardDataScreenEvents()
    /**
     * Carries no data, so it is a single shared instance.
     */
    data object OnUpdateDataClicked: EditCardDataScreenEvents()
}
