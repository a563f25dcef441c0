/*
 * Models one excursion image for kotlinx.serialization, with every field nullable and defaulting
 * to null, so absent keys decode without error.
 */
package com.norvilio.excursions.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ExcursionImageDto(
    val altText: String? = null,
    val copyright: String? = null,
    val id: String? = null,
    val url: String? = null,
    val thumbUrl1x: String? = null,
    val thumbUrl2x: String? = null,
    val cardUrl1x: String? = null,
    val cardUrl2x: String? = null,
    val mobileUrl: String? = null,
)
