package com.norvilio.app.di

import android.content.Context
import com.google.android.libraries.places.api.Places
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object PlacesModule {
    /**
     * One Places client for the whole app, built on the application context.
     */
    @Provides
    @Singleton
    fun providePlacesClient(@ApplicationContext app: Context) = Places.createClient(app)
}
