/*
 * Hilt module for the singleton component that exposes the Application as the Context and builds
 * one shared AuthInteractors from that context, the database and an HttpClient provider.
 */
package com.norvilio.app.di

import android.app.Application
import android.content.Context

import com.norvilio.auth.interactors.AuthInteractors
import com.norvilio.database.AlnoRioDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.ktor.client.HttpClient

import javax.inject.Provider
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AuthInteractorsModule {

    @Provides
    @Singleton
    fun provideContext(
        application: Application,
    ): Context = application

    @Provides
    @Singleton
    fun provideAuthInteractors(
        context: Context,
        database: AlnoRioDatabase,
        provideClient: Provider<HttpClient>
    ): AuthInteractors = AuthInteractors.Factory.build(context, database, provideClient)
}
