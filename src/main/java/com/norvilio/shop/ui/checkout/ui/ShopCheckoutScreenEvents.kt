/*
 * Defines the closed set of events the checkout screen can emit, each subtype carrying only the
 * one value it changes. The setters form three groups: the main billing form, the contact-person
 * fields suffixed Contact, and the shipping-address fields suffixed Shipping. The final entries
 * have no form value: a tracking trigger, a transaction start, the Stripe payment sheet outcome
 * and a snackbar dismissal.
 */
package com.norvilio.shop.ui.checkout.ui

import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import com.stripe.android.paymentsheet.PaymentSheetResult
import org.joda.time.LocalDate

/**
 * Because the class is sealed, every subtype is declared here, so a when over it can be exhaustive
 * without an else branch, and adding a subtype breaks such whens until the new case is handled.
 */
sealed class ShopCheckoutScreenEvents {
    data class SetCompanyName(val companyName: String) : ShopCheckoutScreenEvents()
    data class SetPositionContact(val position: String) : ShopCheckoutScreenEvents()
    data class SetCompanyDivision(val companyDivision: String) : ShopCheckoutScreenEvents()
    data class SetEmailContact(val email: String) : ShopCheckoutScreenEvents()
    data class SetTelephoneContact(val telephone: String) : ShopCheckoutScreenEvents()
    data class SetSalutation(val salutation: Salutation) : ShopCheckoutScreenEvents()
    data class SetFirstname(val firstname: String) : ShopCheckoutScreenEvents()
    data class SetLastname(val lastname: String) : ShopCheckoutScreenEvents()
    data class SetAddressLine1(val addressLine1: String) : ShopCheckoutScreenEvents()
    data class SetAddressLine2(val addressLine2: String) : ShopCheckoutScreenEvents()
    data class SetAddressLine3(val addressLine3: String) : ShopCheckoutScreenEvents()
    /**
     * Joda LocalDate holds a calendar date with no time of day or zone.
     */
    data class SetBirthdate(val birthdate: LocalDate) : ShopCheckoutScreenEvents()
    /**
     * Carries the whole CountryData object, not just a code, for both billing and shipping.
     */
    data class SetCountry(val country: CountryData) : ShopCheckoutScreenEvents()
    data class SetZipcode(val zipcode: String) : ShopCheckoutScreenEvents()
    data class SetCity(val city: String) : ShopCheckoutScreenEvents()
    data class SetVatId(val vatId: String) : ShopCheckoutScreenEvents()
    data class SetMarketingConsent(val consent: Boolean) : ShopCheckoutScreenEvents()
    data class SetTermsConsent(val consent: Boolean) : ShopCheckoutScreenEvents()
    data class SetCustomerType(val type: CustomerType) : ShopCheckoutScreenEvents()
    data class SetSalutationContact(val salutation: Salutation) : ShopCheckoutScreenEvents()
    data class SetFirstnameContact(val firstname: String) : ShopCheckoutScreenEvents()
    data class SetLastnameContact(val lastname: String) : ShopCheckoutScreenEvents()
    /**
     * Only a flag; the Shipping-suffixed events below are declared unconditionally.
     */
    data class SetDifferentAddressForShipping(val differentShipping: Boolean) : ShopCheckoutScreenEvents()
    data class SetSalutationShipping(val salutation: Salutation) : ShopCheckoutScreenEvents()
    data class SetFirstnameShipping(val firstname: String) : ShopCheckoutScreenEvents()
    data class SetLastnameShipping(val lastname: String) : ShopCheckoutScreenEvents()
    data class SetAddressLine1Shipping(val addressLine1: String) : ShopCheckoutScreenEvents()
    data class SetAddressLine2Shipping(val addressLine2: String) : ShopCheckoutScreenEvents()
    data class SetAddressLine3Shipping(val addressLine3: String) : ShopCheckoutScreenEvents()
    data class SetCountryShipping(val country: CountryData) : ShopCheckoutScreenEvents()
    data class SetZipcodeShipping(val zipcode: String) : ShopCheckoutScreenEvents()
    data class SetCityShipping(val city: String) : ShopCheckoutScreenEvents()
    /**
     * Data objects are singletons with a generated toString and equality, suiting events that have
     * no payload.
     */
    data object TrackAddShippingInfoEvent : ShopCheckoutScreenEvents()
    data object InitTransaction : ShopCheckoutScreenEvents()
    /**
     * PaymentSheetResult is Stripe's sealed outcome type: Completed, Canceled or Failed.
     */
    data class OnPaymentSheetResult(val result: PaymentSheetResult) : ShopCheckoutScreenEvents()

    data object ClosePaymentInitFailedSnackbar : ShopCheckoutScreenEvents()
}
