/*
 * Serializable request body that carries a list of product type names.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetProductsByTypeRequestBody(
    val productTypes: List<String>
)
