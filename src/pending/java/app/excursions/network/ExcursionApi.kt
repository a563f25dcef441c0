package app.excursions.network

import excursions.dto.ExcursionDto
import excursions.dto.ExcursionSearchDto
import excursions.dto.FavoriteRequestBodyDto
import excursions.dto.FilterOptionsDto
import excursions.dto.FilterRequestBodyDto

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

/**
 * Every request uses an absolute URL, so a base URL set on the client is not applied. Sending DTOs
 * with setBody and decoding them with body() needs a JSON content negotiation plugin on the
 * client.
 */
class ExcursionApi (private val client: HttpClient) {
    /**
     * Add activity to favorites
     * Adds an activity to user's favorites
     *
     * @param favoriteRequestBodyDto request body, sent as an empty body when null
     */
    suspend fun addFavorite(favoriteRequestBodyDto: FavoriteRequestBodyDto?): Unit  {
        // The result type is Unit, so the response content is not decoded into any value.
        return client.request {
            url("https://excursions-api.example/api/v1/favorites")
            contentType(ContentType.Application.Json)
            setBody(favoriteRequestBodyDto)
            method = HttpMethod.Post
        }.body()
    }

    /**
     * Remove activity from favorites
     * Removes an activity from user's favorites
     *
     * @param id id of the activity
     */
    suspend fun removeFavorite(id: kotlin.Int): Unit  {
        return client.request {
            // An Int renders only as digits with an optional minus sign, so the id stays one path
            // segment.
            url("https://excursions-api.example/api/v1/favorites/$id")
            contentType(ContentType.Application.Json)
            method = HttpMethod.Delete
        }.body()
    }

    /**
     * Search for activities
     * Search for activities based on provided criteria
     *
     * @param filterRequestBodyDto request body, sent as an empty body when null
     * @return kotlin.collections.List<ExcursionSearchDto>
     */
    suspend fun searchActivities(filterRequestBodyDto: FilterRequestBodyDto?): kotlin.collections.List<ExcursionSearchDto>  {
        return client.request {
            url("https://excursions-api.example/api/v1/activity/search/lite")
            contentType(ContentType.Application.Json)
            setBody(filterRequestBodyDto)
            method = HttpMethod.Post
        }.body()
    }

    /**
     * Get user's favorite activities
     * Returns a list of user's favorite activities
     *
     * @return kotlin.collections.List<ExcursionDto>
     */
    suspend fun getFavorites(): kotlin.collections.List<ExcursionDto>  {
        return client.request {
            url("https://excursions-api.example/api/v1/favorites")
            method = HttpMethod.Get
        }.body()
    }

    /**
     * Get activity categories
     * Returns the activity categories as filter options
     *
     * @return FilterOptionsDto
     */
    suspend fun getActivityCategories(): FilterOptionsDto  {
        return client.request {
            url("https://excursions-api.example/api/v1/activity-categories")
            method = HttpMethod.Get
        }.body()
    }

    /**
     * Get visited excursions for a given card number
     *
     * @param cardNumber number of the card
     * @return kotlin.collections.List<ExcursionDto>
     */
    suspend fun getBridaVik(cardNumber: kotlin.String): kotlin.collections.List<ExcursionDto>  {
        return client.request {
            // Each "{cardNumber}" is replaced with the value exactly as given, so the card number
            // must already be valid inside one path segment.
            url("https://excursions-api.example/api/v1/card/{cardNumber}/visited".replace("{cardNumber}", cardNumber))
            method = HttpMethod.Get
        }.body()
    }
}
