/*
 * Holds the editable card data. The defaults give an empty address, Austria as country, no picture
 * and marketing consent off.
 */
package com.norvilio.mycard.editcarddata

import com.norvilio.countrypicker.data.CountryData

data class EditCardDataForm(
    val addressLine1: String = "",
    val addressLine2: String = "",
    val addressLine3: String? = null,
    val zipCode: String = "",
    val city: String = "",
    val country: CountryData = CountryData.Austria,
    val profilePicBase64: String? = null,
    val marketingConsent: Boolean = false,
)
