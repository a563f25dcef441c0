/*
 * Models a discount amount as either a fixed value or a percentage.
 */
package com.norvilio.shop.domain

sealed class CouponAmountType {

    abstract val value: Double

    data class Fixed(override val value: Double) : CouponAmountType()
    data class Percentage(override val value: Double) : CouponAmountType()
}
