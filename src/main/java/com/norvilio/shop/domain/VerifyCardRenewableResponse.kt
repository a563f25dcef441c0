/*
 * Outcome of a card renewal check: no renewable product, card not registered, or renewable with
 * the product and holder names.
 */
package com.norvilio.shop.domain

sealed class VerifyCardRenewableResponse {
    data object NoRenewableProduct : VerifyCardRenewableResponse()

    data object NotRegistered : VerifyCardRenewableResponse()

    data class Renewable(
        val shopProduct: ShopProduct,
        val firstName: String,
        val lastName: String
    ) : VerifyCardRenewableResponse()
}
