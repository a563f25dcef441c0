/*
 * Serializable renewal request body: card identification entries, plus whether to also fetch the
 * user's own cards.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class RenewalCardProductsRequestBody(
    val cardNumberRequests: List<CardIdentificationData>,
    val shouldFetchCardsOfUser: Boolean,
)
