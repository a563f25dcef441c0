/*
 * Converts the coupon-lookup payload into domain objects. The top-level mapper builds the coupon
 * first and returns null for the whole result if that coupon cannot be mapped, while both product
 * lists are mapped element by element without any filtering.
 */
package com.norvilio.shop.network.dto

import com.norvilio.shop.domain.ApplicableCouponData
import com.norvilio.shop.domain.Coupon
import com.norvilio.shop.domain.CouponAmountType
import com.norvilio.shop.domain.CouponRedemptionType
import com.norvilio.shop.domain.CouponRetrieve
import com.norvilio.shop.domain.CouponRetrieveItem
import com.norvilio.shop.domain.CouponType
import com.norvilio.shop.domain.PromoCode

internal fun CouponRetrieveDTO.toDomain(
): CouponRetrieve? {
    // Wrapping the raw code in PromoCode here lets the coupon carry the same code as the outer
    // result.
    val coupon = coupon.toDomain(PromoCode(code = code)) ?: return null
    return CouponRetrieve(
        promotedProducts = promotedProducts.map { it.toDomain() },
        code = PromoCode(code = code),
        coupon = coupon,
        couponProducts = couponProducts.map { it.toDomain() },
        sessionToken = sessionToken
    )
}

fun CouponDTO.toDomain(
    code: PromoCode
): Coupon? {
    // An unrecognised type or redemption value drops the coupon rather than throwing.
    val type = CouponType.fromApiValue(type) ?: return null
    val redemptionType = CouponRedemptionType.fromApiValue(redemptionType) ?: return null
    // Only "FIXED" and "PERCENTAGE" are accepted, and each needs its matching amount field to be
    // non-null; for example "FIXED" with a null fixedAmount yields null.
    val amountType = when (amountType) {
        "FIXED" -> {
            if (fixedAmount == null) return null
            CouponAmountType.Fixed(fixedAmount)
        }

        "PERCENTAGE" -> {
            if (percentageAmount == null) return null
            CouponAmountType.Percentage(percentageAmount)
        }

        else -> return null
    }
    return Coupon(
        id = id,
        type = type,
        title = title,
        redemptionType = redemptionType,
        amountType = amountType,
        code = code
    )
}

fun CouponRetrieveItemDTO.toDomain(): CouponRetrieveItem {
    return CouponRetrieveItem(
        product = product.toDomain(""),
        promoApplied = promoApplied,
        promoAppliedMessage = promoAppliedMessage,
        localCartId = localCartId
    )
}

fun ApplicableCouponDataDTO.toDomain(): ApplicableCouponData {
    return ApplicableCouponData(
        id = id,
        stripeProductId = stripeProductId,
        stripePriceId = stripePriceId,
        couponId = couponId
    )
}
