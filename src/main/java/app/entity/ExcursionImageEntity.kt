package app.entity

/**
 * Thumb and card URLs come in 1x and 2x pairs; every field is non-null.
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
