/*
 * Serializable pair of an Int id and a picture that may be null.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AlnoRioPictureWrapperDto(
    val id: Int,
    val image: AlnoRioPictureDto?,
)
