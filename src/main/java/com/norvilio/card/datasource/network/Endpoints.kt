/*
 * Builds the card and payment endpoint URLs by appending fixed paths, and where needed ids or
 * query values, to a base URL obtained from Urls.api with a built-in default. BASE_URL and every
 * constant-like val are getters. Each access therefore calls Urls.api again instead of reusing a
 * string captured when the object loaded.
 */
package com.norvilio.card.datasource.network

import com.norvilio.core.Urls

object Endpoints {
    private val BASE_URL: String get() = Urls.api("https://backend.example/api/v1")

    fun getUrlForDeletingCard(id: Int): String = "$BASE_URL/card/$id"
    fun getUrlForPersonalizingCard(id: Long): String = "$BASE_URL/card/personalization/$id"
    /**
     * Same path as getUrlForPersonalizingCard with /picture appended.
     */
    fun getUrlForProfilePic(id: Long): String = "$BASE_URL/card/personalization/$id/picture"
    fun getUrlForCardInviteStatus(id: Long): String = "$BASE_URL/card/invite/$id"
    fun getUrlForRevokeCardInvite(id: Long): String = "$BASE_URL/card/invite/revoke/$id"
    fun getUrlForRemoveLinkedAccount(cardId: Long, userId: String): String =
            "$BASE_URL/card/invite/$cardId/$userId"
    // Pages are zero-based; the offset is the number of items before the page.
    fun getUrlForPurchasePage(page: Int, limit: Int): String =
            "$BASE_URL/payment/purchases?limit=$limit&offset=${page * limit}"
    fun getUrlForInvoiceReceipt(id: String): String = "$BASE_URL/payment/invoice/$id"
    fun getUrlForVoucher(id: String): String = "$BASE_URL/payment/voucher/$id"

    /**
     * Plain vals with getters, since BASE_URL follows the base URL setting and is no const.
     */
    val RETRIEVE_CARD get() = "$BASE_URL/card/retrieve-card"
    val CHANGE_PIN get() = "$BASE_URL/card/update-pin"
    val VERIFY_CARD get() = "$BASE_URL/card/verify-number"
    val PICTURES get() = "$BASE_URL/card/picture"
    val REORDER_CARD get() = "$BASE_URL/card/reorder"
    /**
     * Bare card path, which the other card routes above extend.
     */
    val CARD get() = "$BASE_URL/card"
    val PERSONALIZE_CARD get() = "$BASE_URL/card/personalization"
    val CARD_INVITE get() = "$BASE_URL/card/invite"
    val CARD_INVITE_VERIFY get() = "$BASE_URL/card/invite/verify"
    val CARD_INVITE_REVOKE get() = "$BASE_URL/card/invite/revoke"
    val ADD_CARD_NUMBER get() = "$BASE_URL/card/add-card-number"
    val ADD_DIGITAL_CARD get() = "$BASE_URL/card/add-purchase"
    val PURCHASES get() = "$BASE_URL/payment/purchases"
    val INVOICE get() = "$BASE_URL/payment/invoice"
    val VOUCHER get() = "$BASE_URL/payment/voucher"
}
