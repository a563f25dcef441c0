/*
 * Carries the data for starting a checkout as one serializable object: the customer's email,
 * birthday and consents, a billing address with optional company and contact fields, a shipping
 * address, the items to buy and optional session tokens.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

/**
 * The plugin-generated serializer uses each property name as its key. Non-null properties without
 * defaults must be present when decoding. The var company and contact fields can be reassigned
 * after construction. sessionTokens is the only property that may be left out when constructing.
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
    var billingCompanyContactJobPosition: String?,
    var billingCompanyContactPhone: String?,
    var billingCompanyContactDepartment: String?,
    var billingCompanyContactEmail: String?,

    val shippingAddressType: String,
    var shippingCompanyName: String?,
    var shippingVatId: String?,
    var shippingSalutation: String?,
    val shippingFirstName: String,
    val shippingLastName: String,
    val shippingAddressLine1: String,
    val shippingAddressLine2: String,
    val shippingAddressLine3: String?,
    val shippingZipCode: String,
    val shippingCity: String,
    val shippingCountryCode: String,

    val checkoutItems: List<CheckoutItemData>,
    val sessionTokens: List<String>? = null,
)
