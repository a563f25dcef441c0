/*
 * Builds backend URLs for activities, categories, favorites, search and a card's visited list,
 * plus helpers that add an id or fill in a card number.
 */
package com.norvilio.excursions.network

import com.norvilio.core.Urls

object Endpoints {
    /**
     * Each property has a custom getter, so every read calls Urls.api again instead of caching one
     * value.
     */
    val ACTIVITIES get() = Urls.api("https://excursion-backend.example/api/v1/activity")
    val CATEGORIES get() = Urls.api("https://excursion-backend.example/api/v1/activity-categories")

    val FAVORITES get() = Urls.api("https://excursion-backend.example/api/v1/favorites")

    val VISITED_ACTIVITIES get() = Urls.api("https://excursion-backend.example/api/v1/card/{cardNumber}/visited")
    val SEARCH_LITE get() = Urls.api("https://excursion-backend.example/api/v1/activity/search/lite")
    val SEARCH get() = Urls.api("https://excursion-backend.example/api/v1/activity/search")

    /**
     * Appends the id as a path segment, so id 42 yields the ACTIVITIES value followed by "/42".
     */
    fun getActivityDetailUrl(id: Int): String =
        "$ACTIVITIES/$id"

    fun getDeleteFavoriteUrl(id: Int): String =
        "$FAVORITES/$id"

    /**
     * Replaces each {cardNumber} placeholder with the given text as-is.
     */
    fun getVisitedActivitiesUrl(cardNumber: String): String =
        VISITED_ACTIVITIES.replace("{cardNumber}", cardNumber)
}
