/*
 * Hilt module that builds one Room database file named noe_card_db for the singleton component and
 * hands out its DAO, so every injected DAO comes from that same database instance.
 */
package com.norvilio.app.di

import android.content.Context

import androidx.room.Room

import com.norvilio.database.AlnoRioDatabase
import com.norvilio.database.dao.AlnoRioDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideAlnoRioDatabase(
        @ApplicationContext app: Context,
    ): AlnoRioDatabase = Room
        .databaseBuilder(
            app,
            AlnoRioDatabase::class.java,
            "noe_card_db"
        )
        // Destructive fallback: all tables are dropped when a migration is missing.
        .fallbackToDestructiveMigration(true)
        .build()

    /**
     * This takes the singleton database as input, and its own singleton scope means getAlnoRioDao
     * is called only once.
     */
    @Provides
    @Singleton
    fun provideAlnoRioDao(db: AlnoRioDatabase): AlnoRioDao = db.getAlnoRioDao()
}
