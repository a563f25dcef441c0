/*
 * Serializable region record that pairs an id with a title.
 */
package com.norvilio.excursions.domain

import kotlinx.serialization.Serializable

@Serializable
data class ExcursionRegion(
    val id: String,
    val title: String
)
