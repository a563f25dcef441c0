/*
 * Wraps the ShopApiClient whose retrieveCoupon call CouponRetrieveFlow makes for coupon lookups.
 */
package app.alnorio.flow

import shop.network.ShopApiClient

class CouponServiceHolder(
    val service: ShopApiClient,
)
