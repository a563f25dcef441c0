/*
 * Hilt wiring for the excursion use cases in the app-wide singleton component. One
 * ExcursionInteractors is built from the DAO and the HTTP client. Every other provider here only
 * hands out one of its properties, so all injected use cases share that single instance and its
 * dependencies.
 */
package com.norvilio.excursions.di

import com.norvilio.database.dao.AlnoRioDao
import com.norvilio.excursions.interactors.AddFavorite
import com.norvilio.excursions.interactors.DeleteFavorite
import com.norvilio.excursions.interactors.ExcursionInteractors
import com.norvilio.excursions.interactors.FilterExcursions
import com.norvilio.excursions.interactors.FilterExcursionsByFilterOptions
import com.norvilio.excursions.interactors.GetExcursions
import com.norvilio.excursions.interactors.GetFavorite
import com.norvilio.excursions.interactors.GetFavorites
import com.norvilio.excursions.interactors.GetFilterOptions
import com.norvilio.excursions.interactors.GetBridaVik
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ExcursionModule {

    @Provides
    @Singleton
    fun provideExcursionInteractors(
        alnoRioDao: AlnoRioDao,
        httpClient: HttpClient
    ): ExcursionInteractors = ExcursionInteractors.build(alnoRioDao, httpClient)

    @Provides
    @Singleton
    fun provideGetExcursions(interactors: ExcursionInteractors): GetExcursions = interactors.getExcursions

    @Provides
    @Singleton
    fun provideGetBridaVik(interactors: ExcursionInteractors): GetBridaVik =
        interactors.getBridaVik

    @Provides
    @Singleton
    fun provideFilterExcursions(interactors: ExcursionInteractors): FilterExcursions =
        interactors.filterExcursions

    @Provides
    @Singleton
    fun provideGetFavorites(interactors: ExcursionInteractors): GetFavorites = interactors.getFavorites

    @Provides
    @Singleton
    fun provideAddFavorite(interactors: ExcursionInteractors): AddFavorite = interactors.addFavorite

    @Provides
    @Singleton
    fun provideDeleteFavorite(interactors: ExcursionInteractors): DeleteFavorite = interactors.deleteFavorite

    @Provides
    @Singleton
    fun provideFilterOptions(interactors: ExcursionInteractors): GetFilterOptions = interactors.getFilterOptions

    /**
     * Hilt matches bindings by return type, not by method or property name, so only
     * FilterExcursionsByFilterOptions decides where this value is injected.
     */
    @Provides
    @Singleton
    fun provideFilterByCategoryOrFeature(interactors: ExcursionInteractors): FilterExcursionsByFilterOptions =
        interactors.filterExcursionsByCategoryOrFeature

    /**
     * This nested module is installed in the same component and is picked up on its own. Its
     * GetFavorite binding must not also be declared in the outer module, or Dagger reports a
     * duplicate binding.
     */
    @Module
    @InstallIn(SingletonComponent::class)
    object ExcursionDetailModule {

        @Provides
        @Singleton
        fun provideGetFavorite(interactors: ExcursionInteractors): GetFavorite = interactors.getFavorite
    }
}
