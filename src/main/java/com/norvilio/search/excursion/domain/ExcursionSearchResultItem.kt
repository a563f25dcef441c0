/*
 * One serializable search hit, holding its id, type label, title, path and slug.
 */
package com.norvilio.search.excursion.domain

import kotlinx.serialization.Serializable

@Serializable
data class ExcursionSearchResultItem(
    val id: Int,
    val type: String,
    val title: String,
    val uri: String,
    val slug: String
)
