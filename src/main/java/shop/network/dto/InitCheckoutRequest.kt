/*
 * Carries the data sent to start a checkout: an email, an optional birthday, two consent flags,
 * billing and shipping address blocks with the same fields, the checkout items and optional
 * session tokens. kotlinx.serialization generates its serializer from these properties.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

/**
 * sessionTokens is the only property with a default value, so callers can leave it out and it is
 * then null. For each address, addressLine2 is required while addressLine3 may be null.
 */
@Serializable
data class InitCheckoutRequest(
    val email: String,
    val birthday: String?,
    val termsAndConditionsConsent: Boolean,
    val marketingConsent: Boolean,
    val billingAddressType: String,
    val billingCompanyName: String?,
    val billingVatId: String?,
    val billingSalutation: String?,
    val billingFirstName: String,
    val billingLastName: String,
    val billingAddressLine1: String,
    val billingAddressLine2: String,
    val billingAddressLine3: String?,
    val billingZipCode: String,
    val billingCity: String,
    val billingCountryCode: String,
    val billingCompanyContactJobPosition: String?,
    val billingCompanyContactPhone: String?,
    val billingCompanyContactDepartment: String?,
    val billingCompanyContactEmail: String?,
    val shippingAddressType: String,
    val shippingCompanyName: String?,
    val shippingVatId: String?,
    val shippingSalutation: String?,
    val shippingFirstName: String,
    val shippingLastName: String,
    val shippingAddressLine1: String,
    val shippingAddressLine2: String,
    val shippingAddressLine3: String?,
    val shippingZipCode: String,
    val shippingCity: String,
    val shippingCountryCode: String,
    val checkoutItems: List<CheckoutItemData>,
    val sessionTokens: List<String>? = null
)
