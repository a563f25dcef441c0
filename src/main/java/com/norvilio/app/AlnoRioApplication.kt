/*
 * Starts the app in a fixed order. onCreate first fills pushModel from the singleton component,
 * then initialises Firebase, publishes itself as the shared application context, and finally
 * starts push. Because pushModel is lateinit, every later step that reads it depends on the
 * injection coming first.
 */
package com.norvilio.app

import android.app.Application
import com.norvilio.app.push.PushModel
import com.google.firebase.FirebaseApp
import com.norvilio.core.AlnoRioApplicationContextProvider
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * Holds the app's Dagger component: it is created on first use and handed to the activities
 * through the Hilt runtime, which reaches it via [componentManager].
 */
class AlnoRioApplication : Application(), GeneratedComponentManagerHolder {

    @Inject
    lateinit var pushModel: PushModel

    /**
     * The lambda captures this, so the singleton graph's application context is this object; the
     * manager builds the graph on the first request and returns that same instance afterwards.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerAlnoRioApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    /**
     * The result is the SingletonC implementation, which is why onCreate can cast it to
     * AlnoRioApplication_GeneratedInjector.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Injected before anything else runs, as a Hilt application does.
        (generatedComponent() as AlnoRioApplication_GeneratedInjector).injectAlnoRioApplication(this)
        super.onCreate()
        // The default FirebaseApp (Analytics) from the google-services values; where the
        // manifests are merged, FirebaseInitProvider has done this already and this returns it.
        FirebaseApp.initializeApp(this)
        // TrackableImpl and others read the application context from here.
        AlnoRioApplicationContextProvider.applicationContent = this
        // Reads pushModel, which only holds a value after the injection at the top of onCreate;
        // moving that injection below this call would throw UninitializedPropertyAccessException.
        pushModel.initOnesignal()
    }
}
