/*
 * Bundles one product check outcome with its accompanying session token.
 */
package com.norvilio.shop.domain

data class CheckProductResult(
    val couponProductCheck: CheckProductItem,
    val sessionToken: String,
)
