/*
 * Serializable request body holding a list of session tokens, sent under the JSON key
 * sessionTokens.
 */
package shop.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReleaseSessionsRequestBody(val sessionTokens: List<String>)
