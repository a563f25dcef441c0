package com.norvilio.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed class RouteNew(
    private val showBottomBar: Boolean = false
) {
    @Serializable
    data class ExcursionDetail(
        val id: Int? = null,
        val url: String? = null,
        val title: String = "",
        val isFavorite: Boolean = false
    ) : RouteNew()

    /**
     * Only this route turns on showBottomBar; every other route keeps the false default.
     */
    @Serializable
    data class Excursions(
        val categoryId: Int? = null,
        val excursionId: Int? = null
    ) : RouteNew(showBottomBar = true)
}
