package app.excursions.domain

import kotlinx.serialization.Serializable

@Serializable
data class ExcursionImage(
  val altText: String?,
  val copyright: String?,
  val id: String,
  val url: String,
  val thumbUrl1x: String,
  val thumbUrl2x: String,
  val cardUrl1x: String,
  val cardUrl2x: String,
  val mobileUrl: String,
)
