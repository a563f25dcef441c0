/*
 * Serializable coupon whose kind fields are plain strings, with separate nullable fixed and
 * percentage amounts held as doubles.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CouponDTO(
  val id: String,
  val type: String,
  val title: String,
  val redemptionType: String,
  val amountType: String,
  val fixedAmount: Double?,
  val percentageAmount: Double?,
)
