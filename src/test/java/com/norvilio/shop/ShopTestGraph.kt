/*
 * Wires the shop's repositories and interactors from the app's own Hilt modules over an
 * AuthTestGraph, so tests use the same HTTP client, database and stored token. The order of the
 * fields matters: shopService must exist before the repositories, and interactors before
 * cartRepository.
 */
package com.norvilio.shop

import com.norvilio.auth.AuthTestGraph
import android.content.Context
import com.norvilio.app.di.DatabaseModule
import com.norvilio.app.di.NetworkModule
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.interactors.AuthInteractors
import com.norvilio.shop.di.ShopModule
import com.norvilio.shop.network.ShopService
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking

/**
 * The shop's parts wired as the Hilt graph wires them (DatabaseModule, NetworkModule: one
 * HttpClient with the stored bearer token, ShopService.build), against the stub server.
 */
class ShopTestGraph(context: Context) {
    private val graph = AuthTestGraph(context)
    val client: HttpClient = graph.client
    val auth: AuthInteractors = graph.interactors
    val dao = DatabaseModule.provideAlnoRioDao(graph.database)

    val shopService: ShopService = ShopModule.provideShopService(client)
    private val productRepository = ShopModule.provideProductRepository(shopService)
    val interactors = ShopModule.provideShopInteractors(shopService, productRepository, client, dao)
    /**
     * The coupon retriever comes from interactors, which is why this line must stay after
     * interactors.
     */
    val cartRepository = ShopModule.provideCartRepository(shopService, ShopModule.provideRetrieveCoupon(interactors))
    val shopRepository = ShopModule.provideShopRepository(shopService)

    /** Signs in the seed account that holds cards 4100000001-4100000003. */
    fun logInDemo() = runBlocking {
        // runBlocking makes the token saved before the caller builds any view model. The !! fails
        // at once if the login returns null.
        auth.saveToken.execute(auth.login.executeSuspended(LoginInfo.Password("demo@example.com", "Demo1234!"))!!)
    }
}
