/*
 * Serializable category record with id, title, type key and color strings, plus a selection flag
 * that defaults to true when absent.
 */
package com.norvilio.excursions.domain

import kotlinx.serialization.Serializable

@Serializable
data class ExcursionCategory(
    val id: String,

    val title: String,

    val idType: String,

    val color: String,

    val showInCategorySelection: Boolean = true
) {
    /**
     * Known idType keys; idType is a plain String, so other values still deserialize.
     */
    object CategoryTypes {
        const val ABBEY = "abbey"
        const val CASTLE = "castle"
        const val LOCAL_RAILWAY = "local_railway"
        const val MOUNTAIN_RAILWAY = "mountain_railway"
        const val MUSEUM = "museum"
        const val PARK = "park"
        const val SHIP = "ship"
        const val SPORT = "sport"
        const val TAVERN = "tavern"
    }
}
