/*
 * Supplies a single PushModel, built from the application context and shared app-wide through the
 * singleton component, so every injection point gets the same instance.
 */
package com.norvilio.app.di

import android.content.Context
import com.norvilio.app.push.PushModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module

@InstallIn(SingletonComponent::class)
object PushesModule {

    @Provides
    @Singleton
    fun providePushModel(
        @ApplicationContext app: Context
    ) = PushModel(app)
}
