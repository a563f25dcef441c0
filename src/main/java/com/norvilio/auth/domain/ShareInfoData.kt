/*
 * Serializable pair of an id and a URL, encoded with kotlinx.serialization.
 */
package com.norvilio.auth.domain

import kotlinx.serialization.Serializable

@Serializable
data class ShareInfoData(
    val id: Int,
    val url: String
)
