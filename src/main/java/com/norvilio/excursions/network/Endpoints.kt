package com.norvilio.excursions.network

object Endpoints {
    const val ACTIVITIES       = "https://excursion-backend.example/api/v1/activity"
    const val CATEGORIES       = "https://excursion-backend.example/api/v1/activity-categories"

    const val FAVORITES        = "https://excursion-backend.example/api/v1/favorites"

    const val VISITED_ACTIVITIES = "https://excursion-backend.example/api/v1/card/{cardNumber}/visited"
    const val SEARCH_LITE = "https://excursion-backend.example/api/v1/activity/search/lite"
    const val SEARCH = "https://excursion-backend.example/api/v1/activity/search"

    /**
     * The id becomes a path segment: 42 gives .../activity/42.
     */
    fun getActivityDetailUrl(id: Int): String =
        "$ACTIVITIES/$id"

    fun getDeleteFavoriteUrl(id: Int): String =
        "$FAVORITES/$id"

    /**
     * The card number is inserted verbatim, without URL encoding, into every placeholder; "123"
     * gives .../card/123/visited.
     */
    fun getVisitedActivitiesUrl(cardNumber: String): String =
        VISITED_ACTIVITIES.replace("{cardNumber}", cardNumber)
}
