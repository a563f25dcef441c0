/*
 * Serializable picture whose content travels as one string field, base64.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AlnoRioPictureDto(val base64: String)
