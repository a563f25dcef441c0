package com.norvilio.shop

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.norvilio.core.AlnoRioApplicationContextProvider
import com.norvilio.core.di.CoreModule
import com.norvilio.core.tracking.TrackEventUseCase
import com.norvilio.core.tracking.TrackScreenUseCase
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Test application for the shop's view models: it answers the Hilt entry point that their
 * TrackableImpl asks for with the analytics use cases CoreModule gives (Firebase with a test app id).
 */
class ShopTestApp : Application(), GeneratedComponentManager<Any> {
    private val component by lazy {
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(
            this,
            FirebaseOptions.Builder().setApplicationId("1:1000000000:android:0000000000000000")
                .setApiKey("test").setProjectId("test").build(),
        )
        val core = CoreModule.provideCoreInteractors(this, CoreModule.provideGetLocationClient(this), CoreModule.provideFirebaseTracker())
        object : CoreModule.TrackableEntryPoint, GeneratedComponent {
            override fun getTrackScreenUseCase(): TrackScreenUseCase = core.trackScreen
            override fun getTrackEventUseCase(): TrackEventUseCase = core.trackEvent
        }
    }

    override fun onCreate() {
        super.onCreate()
        AlnoRioApplicationContextProvider.applicationContent = this
    }

    override fun generatedComponent(): Any = component
}
