/*
 * Holds the identifiers that pair a coupon with one product and price.
 */
package app.checkout

data class ApplicableCouponData(
        val id: String,
        val stripeProductId: String,
        val stripePriceId: String,
        val couponId: String,
)
