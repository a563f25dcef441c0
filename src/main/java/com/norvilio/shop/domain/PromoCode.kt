/*
 * Wraps a promo code, which counts as valid only above ten characters and is formatted as
 * dash-joined groups of four.
 */
package com.norvilio.shop.domain

private const val GROUP_SIZE = 4

@JvmInline
value class PromoCode(val code: String) {

    fun isValid(): Boolean {
        return code.isNotEmpty() && code.length > 10
    }

    fun formatted(): String {
        return code.chunked(GROUP_SIZE).joinToString("-")
    }
}
