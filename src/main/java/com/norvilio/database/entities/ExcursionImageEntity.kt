package com.norvilio.database.entities

/**
 * All nine fields are non-null Strings; equality compares every one of them.
 */
data class ExcursionImageEntity(
    val altText: String,
    val copyright: String,
    val mainImageId: String,
    val imageUrl: String,
    val thumbUrl1x: String,
    val thumbUrl2x: String,
    val cardUrl1x: String,
    val cardUrl2x: String,
    val mobileUrl: String
)
