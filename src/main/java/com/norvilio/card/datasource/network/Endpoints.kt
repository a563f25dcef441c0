package com.norvilio.card.datasource.network

object Endpoints {
    /**
     * Every URL below is built on this, so changing it moves all endpoints together.
     */
    private const val BASE_URL: String = "https://backend.example/api/v1"

    fun getUrlForDeletingCard(id: Int): String = "$BASE_URL/card/$id"
    fun getUrlForPersonalizingCard(id: Long): String = "$BASE_URL/card/personalization/$id"
    fun getUrlForProfilePic(id: Long): String = "$BASE_URL/card/personalization/$id/picture"
    fun getUrlForCardInviteStatus(id: Long): String = "$BASE_URL/card/invite/$id"
    /**
     * This is the same path as CARD_INVITE_REVOKE with the invite id appended.
     */
    fun getUrlForRevokeCardInvite(id: Long): String = "$BASE_URL/card/invite/revoke/$id"
    fun getUrlForRemoveLinkedAccount(cardId: Long, userId: String): String =
            "$BASE_URL/card/invite/$cardId/$userId"
    // Pages are zero-based; the offset is the number of items before the page.
    fun getUrlForPurchasePage(page: Int, limit: Int): String =
            "$BASE_URL/payment/purchases?limit=$limit&offset=${page * limit}"
    fun getUrlForInvoiceReceipt(id: String): String = "$BASE_URL/payment/invoice/$id"
    fun getUrlForVoucher(id: String): String = "$BASE_URL/payment/voucher/$id"

    /**
     * These const vals compile only because BASE_URL is itself const; a non-const base would need
     * plain vals.
     */
    const val RETRIEVE_CARD = "$BASE_URL/card/retrieve-card"
    const val CHANGE_PIN = "$BASE_URL/card/update-pin"
    const val VERIFY_CARD = "$BASE_URL/card/verify-number"
    const val PICTURES = "$BASE_URL/card/picture"
    const val REORDER_CARD = "$BASE_URL/card/reorder"
    const val CARD = "$BASE_URL/card"
    const val PERSONALIZE_CARD = "$BASE_URL/card/personalization"
    const val CARD_INVITE = "$BASE_URL/card/invite"
    const val CARD_INVITE_VERIFY = "$BASE_URL/card/invite/verify"
    const val CARD_INVITE_REVOKE = "$BASE_URL/card/invite/revoke"
    const val ADD_CARD_NUMBER = "$BASE_URL/card/add-card-number"
    const val ADD_DIGITAL_CARD = "$BASE_URL/card/add-purchase"
    /**
     * This is the bare path; getUrlForPurchasePage adds the query, so page 2 with limit 20 gives
     * offset=40.
     */
    const val PURCHASES = "$BASE_URL/payment/purchases"
    const val INVOICE = "$BASE_URL/payment/invoice"
    const val VOUCHER = "$BASE_URL/payment/voucher"
}
