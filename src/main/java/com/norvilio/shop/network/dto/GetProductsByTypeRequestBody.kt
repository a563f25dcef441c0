/*
 * Serializable request body holding the list of product type strings to query.
 */
package com.norvilio.shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetProductsByTypeRequestBody(
    val productTypes: List<String>,
)
