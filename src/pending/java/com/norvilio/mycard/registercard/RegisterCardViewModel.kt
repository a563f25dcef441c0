package com.norvilio.mycard.registercard

import com.norvilio.countrypicker.data.CountryData
import org.joda.time.LocalDate

/**
 * Fills every field with sample values. For example, the birthday is today minus 19 years.
 */
private fun RegisterCardFormForm.prefillDebugInfos() {
    updateFirstname("Max")
    updateLastname("Mustermann")
    updateBirthday(LocalDate.now().minusYears(19))
    updateAddressLine1("address 1")
    updateAddressLine2("13")
    updateZipCode("1010")
    updateCity("Wien")
    updateCountry(CountryData.Austria)
    updateTermsConsent(true)
}
