/*
 * Registers the marketing consent interactors with Hilt as singletons built from the injected
 * HttpClient, and exposes the visibility use case separately for direct injection.
 */
package com.norvilio.marketing.consent.di

import com.norvilio.marketing.consent.interactors.GetMarketingVisibility
import com.norvilio.marketing.consent.interactors.MarketingConsentInteractors
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import javax.inject.Singleton

@Module

@InstallIn(SingletonComponent::class)
object MarketingConsentModule {

    @Singleton
    @Provides
    fun provideMarketingConsentInteractors(
        httpClient: HttpClient
    ): MarketingConsentInteractors {
        return MarketingConsentInteractors.build(httpClient)
    }

    /**
     * Hands out the instance already held by the singleton bundle rather than building a second
     * one.
     */
    @Singleton
    @Provides
    fun provideGetMarketingVisibility(
        interactors: MarketingConsentInteractors
    ): GetMarketingVisibility {
        return interactors.getMarketingVisibility
    }
}
