/*
 * Hilt module in the singleton component that supplies app-wide single instances: a preferences
 * DataStore, Firebase Analytics, a fused location client and a CoreInteractors built from the last
 * two plus the Application. The last-known-location, screen-tracking and event-tracking bindings
 * are read from that one CoreInteractors, so they share its instances. TrackableEntryPoint lets
 * classes that Hilt does not construct fetch the two tracking use cases from the same singleton
 * graph.
 */
package com.norvilio.core.di

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.norvilio.core.CoreInteractors
import com.norvilio.core.GetLastKnownLocation
import com.norvilio.core.getDataStore
import com.norvilio.core.tracking.TrackEventUseCase
import com.norvilio.core.tracking.TrackScreenUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module

@InstallIn(SingletonComponent::class)
object CoreModule {

    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext app: Context): DataStore<Preferences> {
        // Scoped as a singleton because DataStore allows only one active instance per file within
        // a process.
        return app.getDataStore()
    }

    @Provides
    @Singleton
    fun provideCoreInteractors(
        application: Application,
        locationClient: FusedLocationProviderClient,
        firebaseAnalytics: FirebaseAnalytics,
    ): CoreInteractors = CoreInteractors.Factory.build(application, locationClient, firebaseAnalytics)

    @Provides
    @Singleton
    fun provideGetLocationClient(context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    @Provides
    @Singleton
    fun provideGetLastKnownLocation(interactors: CoreInteractors): GetLastKnownLocation =
        interactors.getLastKnownLocation

    @Provides
    @Singleton
    fun provideFirebaseTracker(): FirebaseAnalytics {
        return Firebase.analytics
    }

    @Provides
    @Singleton
    fun provideTrackScreen(interactors: CoreInteractors) = interactors.trackScreen

    @Provides
    @Singleton
    fun provideTrackEvent(interactors: CoreInteractors) = interactors.trackEvent

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface TrackableEntryPoint {
        fun getTrackScreenUseCase(): TrackScreenUseCase
        fun getTrackEventUseCase(): TrackEventUseCase
    }
}
