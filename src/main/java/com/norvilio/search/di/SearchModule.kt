/*
 * Hilt module giving the singleton component its SearchInteractors, built from the HTTP and Places
 * clients that other bindings must supply.
 */
package com.norvilio.search.di

import com.google.android.libraries.places.api.net.PlacesClient
import com.norvilio.search.SearchInteractors
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import javax.inject.Singleton

/**
 * The search use cases, built once from the shared HTTP client and the Places client.
 */
@Module
@InstallIn(SingletonComponent::class)
object SearchModule {

    /**
     * Singleton scope means build runs once and every injection shares that one instance.
     */
    @Provides
    @Singleton
    fun provideSearchInteractors(
        httpClient: HttpClient,
        placesClient: PlacesClient
    ): SearchInteractors = SearchInteractors.build(httpClient, placesClient)
}
