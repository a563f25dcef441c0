package com.norvilio.app.di

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient
import com.norvilio.search.location.standin.StandInPlacesClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module

@InstallIn(SingletonComponent::class)
object PlacesModule {
    /**
     * One Places client for the whole app. Places needs Google's servers, which can't be reached
     * here, so the stand-in answers (see StandInPlacesClient).
     */
    @Provides
    @Singleton
    fun providePlacesClient(@ApplicationContext app: Context): PlacesClient = StandInPlacesClient.create()
}
