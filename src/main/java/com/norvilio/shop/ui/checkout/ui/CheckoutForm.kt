package com.norvilio.shop.ui.checkout.ui

import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import org.joda.time.LocalDate

/**
 * Immutable form state of the checkout.
 */
data class CheckoutForm(
    // Common address
    val customerType: CustomerType = CustomerType.PRIVATE,
    val commonAddressLine1: String = "",
    val commonAddressLine2: String = "",
    val commonAddressLine3: String? = null,
    val commonZipCode: String = "",
    val commonCity: String = "",
    val commonCountry: CountryData = CountryData.Austria,
    // Private
    val personSalutation: Salutation? = null,
    val personFirstname: String = "",
    val personLastname: String = "",
    val personBirthday: LocalDate? = null,
    // Business
    val companyName: String = "",
    val companyVat: String = "",
    val companyDepartment: String = "",
    val companyContactSalutation: Salutation? = null,
    val companyContactFirstname: String = "",
    val companyContactLastname: String = "",
    val companyContactPosition: String = "",
    val companyContactEmail: String = "",
    val companyContactPhone: String = "",
    // Shipping
    val differentShipping: Boolean = false,
    val shippingSalutation: Salutation? = null,
    val shippingFirstname: String = "",
    val shippingLastname: String = "",
    val shippingAddressLine1: String = "",
    val shippingAddressLine2: String = "",
    val shippingAddressLine3: String? = null,
    val shippingZipCode: String = "",
    val shippingCity: String = "",
    val shippingCountry: CountryData = CountryData.Austria,
    // Consents
    val termsConsent: Boolean = false,
    val marketingConsent: Boolean = false,
)
