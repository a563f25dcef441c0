/*
 * Serializable checkout item keyed by id; card metadata and coupon redemption default to null, so
 * input may omit them.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutItemData(
  val itemId: String,
  val cardMetadata: CheckoutItemCardMetadata? = null,
  val couponRedemption: CheckoutCouponRedemption? = null,
)
