/*
 * Serializable request body with a list of CardIdentificationData entries and a Boolean flag;
 * neither has a default, so decoding needs both.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class RenewalCardProductsRequestBody(
    val cardNumberRequests: List<CardIdentificationData>,
    val shouldFetchCardsOfUser: Boolean,
)
