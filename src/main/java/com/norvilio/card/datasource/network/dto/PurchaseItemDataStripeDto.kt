/*
 * Holds one purchase record decoded by kotlinx.serialization, with its line items, optional
 * invoices, and billing and shipping addresses, typed as PurchaseItemData.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding needs every key, nullable ones included, unless the Json
 * settings relax this.
 */
@Serializable
data class PurchaseItemDataStripeDto(
    val id: String,
    val orderNumber: String?,
    val status: String,
    val totalAmount: Long,
    val paymentMethod: String?,
    val items: List<PurchaseCheckoutItemDto>,
    val invoices: List<InvoiceDto>?,
    val billingAddress: PurchaseAddressDto,
    val shippingAddress: PurchaseAddressDto,
) : PurchaseItemData
