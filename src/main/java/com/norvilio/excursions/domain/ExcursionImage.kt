package com.norvilio.excursions.domain

import kotlinx.serialization.Serializable

@Serializable
data class ExcursionImage(
    val altText: String?,
    val copyright: String?,
    val id: String,
    // URLs
    val url: String,
    val thumbUrl1x: String,
    val thumbUrl2x: String,
    val cardUrl1x: String,
    val cardUrl2x: String,
    val mobileUrl: String
) {
    companion object {
        fun dummy() = ExcursionImage(
            null, null, "0", "", "", "", "", "",""
        )
    }
}
