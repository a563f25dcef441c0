package com.norvilio.shop.network

/**
 * Every entry is a full absolute URL used as it stands, so moving to another host or API version
 * means editing each constant.
 */
internal object Endpoints {
    internal const val GET_SHOP_CONTENT = "https://shop-portal.example/api/v1/shop-page/app-content"
    internal const val PRODUCTS = "https://shop-portal.example/api/v1/products"
    internal const val PRODUCTS_BY_TYPES = "https://shop-portal.example/api/v1/products/types"
    internal const val RENEWAL_PRODUCTS = "https://shop-portal.example/api/v1/products/card-renewal-products"

    internal const val POST_TEMPORARY_CART = "https://shop-portal.example/api/v1/temporary-shop-cart"
    internal const val INIT_TRANSACTION = "https://shop-portal.example/api/v1/payment/mobile/session"
    internal const val RELEASE_SESSIONS = "https://shop-portal.example/api/v1/resource-lock/release-sessions"
    internal const val CHECK_PRODUCT = "https://shop-portal.example/api/v1/coupon/check-product"
    internal const val RETRIEVE_COUPON = "https://shop-portal.example/api/v1/coupon/retrieve"
}
