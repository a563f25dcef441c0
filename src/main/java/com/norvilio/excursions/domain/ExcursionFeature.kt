/*
 * Serializable feature record: id, title, type key and color, all required strings.
 */
package com.norvilio.excursions.domain

import kotlinx.serialization.Serializable

@Serializable
data class ExcursionFeature(
    val id: String,

    val title: String,

    val idType: String,

    val color: String,
)
