/*
 * Lets view models look up tracking from the application in tests. The application serves as its
 * own Hilt component manager. The generated component it returns implements CoreModule's
 * TrackableEntryPoint, using the use cases CoreModule provides. onCreate also sets the application
 * context provider, which other code reads.
 */
package com.norvilio.auth

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvilio.core.AlnoRioApplicationContextProvider
import com.norvilio.core.di.CoreModule
import com.norvilio.core.tracking.TrackEventUseCase
import com.norvilio.core.tracking.TrackScreenUseCase
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Until the Hilt application is in the build: an application that answers the tracking entry point
 * the view models' TrackableImpl asks for, with the use cases CoreModule provides.
 */
class TrackingTestApplication : Application(), GeneratedComponentManagerHolder {
    /**
     * Built lazily on the first request for the component, not at construction. The location
     * client and FirebaseAnalytics come from this application's context.
     */
    private val tracking by lazy {
        val interactors = CoreModule.provideCoreInteractors(
            this, CoreModule.provideGetLocationClient(this), FirebaseAnalytics.getInstance(this)
        )
        // GeneratedComponent marks the object as a component; each getter builds a new use case
        // from the shared interactors.
        object : GeneratedComponent, CoreModule.TrackableEntryPoint {
            override fun getTrackScreenUseCase(): TrackScreenUseCase = CoreModule.provideTrackScreen(interactors)
            override fun getTrackEventUseCase(): TrackEventUseCase = CoreModule.provideTrackEvent(interactors)
        }
    }

    override fun onCreate() {
        super.onCreate()
        AlnoRioApplicationContextProvider.applicationContent = this
    }

    /**
     * The application is its own manager; its generatedComponent() returns `tracking`.
     */
    override fun componentManager(): GeneratedComponentManager<*> = this

    override fun generatedComponent(): Any = tracking
}
