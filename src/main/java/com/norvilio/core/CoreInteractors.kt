/*
 * Groups the location lookup and the screen and event tracking use cases into one data class, with
 * a factory that builds them from the Application, location client and analytics instance.
 */
package com.norvilio.core

import android.app.Application
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvilio.core.tracking.TrackEventUseCase
import com.norvilio.core.tracking.TrackScreenUseCase

data class CoreInteractors(
    val getLastKnownLocation: GetLastKnownLocation,
    val trackScreen: TrackScreenUseCase,
    val trackEvent: TrackEventUseCase
) {
    companion object Factory {
        /**
         * Both tracking use cases get the same FirebaseAnalytics instance.
         */
        fun build(application: Application, locationClient: FusedLocationProviderClient, firebaseAnalytics: FirebaseAnalytics) =
            CoreInteractors(
                GetLastKnownLocation(application, locationClient),
                TrackScreenUseCase(firebaseAnalytics),
                TrackEventUseCase(firebaseAnalytics),
            )
    }
}
