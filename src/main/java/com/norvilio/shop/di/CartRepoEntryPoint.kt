/*
 * Lets composables reach the singleton CartRepository from Hilt without constructor injection, by
 * looking up an entry point on the application context. The result is cached in a file-level
 * variable, so the lookup runs only on the first call.
 */
package com.norvilio.shop.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.norvilio.shop.repo.CartRepository
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CartRepoEntryPoint {
     fun getCartRepository(): CartRepository
 }
 /**
  * Shared by every caller in the process; once set, it is never reassigned.
  */
 private lateinit var cartRepoEntryPoint: CartRepoEntryPoint

 // Inizializzato una sola volta tramite EntryPoints dal contesto dell'applicazione
@Composable
fun provideCartRepoEntryPoint(): CartRepoEntryPoint {
    if(!::cartRepoEntryPoint.isInitialized) {
        cartRepoEntryPoint = EntryPoints.get(
            LocalContext.current.applicationContext,
            CartRepoEntryPoint::class.java
        )
    }
    return cartRepoEntryPoint
}
