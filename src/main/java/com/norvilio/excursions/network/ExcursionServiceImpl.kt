/*
 * Implements ExcursionService as thin HTTP calls over one shared Ktor HttpClient. Each method
 * builds a URL, either by passing a fixed address through Urls.api or by asking Endpoints for an
 * id- or card-based one. It then sends one request and lets body() decode the reply into the
 * declared DTO type. No state is kept between calls, so the methods can run in any order.
 */
package com.norvilio.excursions.network

import com.norvilio.core.Urls

import com.norvilio.excursions.network.dto.ExcursionDto
import com.norvilio.excursions.network.dto.ExcursionSearchDto
import com.norvilio.excursions.network.dto.FavoriteRequestBodyDto
import com.norvilio.excursions.network.dto.FilterOptionsDto
import com.norvilio.excursions.network.dto.FilterRequestBodyDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType

/**
 * The client is injected rather than built here, so its configuration decides how request and
 * response bodies are serialized and read.
 */
class ExcursionServiceImpl(private val httpClient: HttpClient) : ExcursionService {

    override suspend fun getExcursions(): List<ExcursionDto> {
        return httpClient.get(Urls.api("https://excursions-api.example/api/v1/activity")).body()
    }

    /**
     * The card number only shapes the URL that Endpoints builds, and the reply is decoded into the
     * same ExcursionDto list as getExcursions.
     */
    override suspend fun getBridaVik(cardNumber: String): List<ExcursionDto> {
        return httpClient.get(Endpoints.getVisitedActivitiesUrl(cardNumber)).body()
    }

    override suspend fun getExcursionDetail(id: Int): ExcursionDto {
        return httpClient.get(Endpoints.getActivityDetailUrl(id)).body()
    }

    override suspend fun getFilterOptions(): FilterOptionsDto {
        return httpClient.get(Urls.api("https://excursions-api.example/api/v1/activity-categories")).body()
    }

    /**
     * Posts the filter as a JSON body and expects full ExcursionDto items back.
     */
    override suspend fun filterExcursions(requestBody: FilterRequestBodyDto): List<ExcursionDto> {
        return httpClient.post(Urls.api("https://excursions-api.example/api/v1/activity/search")) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(requestBody)
        }.body()
    }

    /**
     * Takes the same request body as filterExcursions, but posts it to the lite search path and
     * decodes the reply as the smaller ExcursionSearchDto.
     */
    override suspend fun filterExcursionsLite(requestBody: FilterRequestBodyDto): List<ExcursionSearchDto> {
        return httpClient.post(Urls.api("https://excursions-api.example/api/v1/activity/search/lite")) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(requestBody)
        }.body()
    }

    override suspend fun getFavorites(): List<ExcursionDto> {
        return httpClient.get(Urls.api("https://excursions-api.example/api/v1/favorites")).body()
    }

    /**
     * Reading the body as Unit waits for the reply but hands no data back to the caller.
     */
    override suspend fun addFavorite(requestBody: FavoriteRequestBodyDto) {
        httpClient.post(Urls.api("https://excursions-api.example/api/v1/favorites")) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
            setBody(requestBody)
        }.body<Unit>()
    }

    /**
     * No request body is set here, so the id reaches the server only through the URL that
     * Endpoints builds.
     */
    override suspend fun deleteFavorite(id: Int) {
        httpClient.delete(Endpoints.getDeleteFavoriteUrl(id)) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            contentType(ContentType.Application.Json)
        }.body<Unit>()
    }
}
