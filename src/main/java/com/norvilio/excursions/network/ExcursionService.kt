/*
 * Declares the suspend calls for excursions, filtering, filter options, favorites and card-based
 * lists. The companion creates an ExcursionServiceImpl from a supplied Ktor HttpClient and also
 * offers a path check for favorites.
 */
package com.norvilio.excursions.network

import com.norvilio.excursions.network.dto.ExcursionDto
import com.norvilio.excursions.network.dto.ExcursionSearchDto
import com.norvilio.excursions.network.dto.FavoriteRequestBodyDto
import com.norvilio.excursions.network.dto.FilterOptionsDto
import com.norvilio.excursions.network.dto.FilterRequestBodyDto

import io.ktor.client.HttpClient

interface ExcursionService {
    suspend fun getExcursions(): List<ExcursionDto>
    suspend fun getExcursionDetail(id: Int): ExcursionDto
    suspend fun filterExcursions(requestBody: FilterRequestBodyDto): List<ExcursionDto>
    /**
     * Takes the same filter body as filterExcursions but returns the smaller ExcursionSearchDto
     * items.
     */
    suspend fun filterExcursionsLite(requestBody: FilterRequestBodyDto): List<ExcursionSearchDto>
    suspend fun getFilterOptions(): FilterOptionsDto
    suspend fun getFavorites(): List<ExcursionDto>
    suspend fun addFavorite(requestBody: FavoriteRequestBodyDto)
    suspend fun deleteFavorite(id: Int)
    suspend fun getBridaVik(cardNumber: String): List<ExcursionDto>

    companion object Factory {
        const val FAVORITES = "favorites"

        // Each call wraps the given client in a new ExcursionServiceImpl and creates no client
        // itself.
        fun build(httpClient: HttpClient): ExcursionService {
            return ExcursionServiceImpl(httpClient)
        }

        // This is a substring check, so "/api/v1/favorites/7" and any other path containing
        // "favorites" both return true.
        fun isFavoritesPath(path: String): Boolean {
            return path.contains(FAVORITES)
        }
    }
}
