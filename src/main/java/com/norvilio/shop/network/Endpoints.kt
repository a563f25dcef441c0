/*
 * Holds the shop portal request addresses, each passed through Urls.api, grouped into catalog
 * lookups and then cart, payment, lock and coupon calls.
 */
package com.norvilio.shop.network

import com.norvilio.core.Urls

internal object Endpoints {
    /**
     * A custom getter rather than an initializer, so Urls.api runs again on every read instead of
     * once when the object loads.
     */
    internal val GET_SHOP_CONTENT get() = Urls.api("https://shop-portal.example/api/v1/shop-page/app-content")
    internal val PRODUCTS get() = Urls.api("https://shop-portal.example/api/v1/products")
    internal val PRODUCTS_BY_TYPES get() = Urls.api("https://shop-portal.example/api/v1/products/types")
    internal val RENEWAL_PRODUCTS get() = Urls.api("https://shop-portal.example/api/v1/products/card-renewal-products")

    internal val POST_TEMPORARY_CART get() = Urls.api("https://shop-portal.example/api/v1/temporary-shop-cart")
    internal val INIT_TRANSACTION get() = Urls.api("https://shop-portal.example/api/v1/payment/mobile/session")
    internal val RELEASE_SESSIONS get() = Urls.api("https://shop-portal.example/api/v1/resource-lock/release-sessions")
    internal val CHECK_PRODUCT get() = Urls.api("https://shop-portal.example/api/v1/coupon/check-product")
    internal val RETRIEVE_COUPON get() = Urls.api("https://shop-portal.example/api/v1/coupon/retrieve")
}
