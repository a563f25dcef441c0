package com.norvilio.shop

import android.content.Context
import com.norvilio.app.di.DatabaseModule
import com.norvilio.app.di.NetworkModule
import com.norvilio.auth.domain.LoginInfo
import com.norvilio.auth.interactors.AuthInteractors
import com.norvilio.shop.di.ShopModule
import com.norvilio.shop.network.ShopService
import io.ktor.client.HttpClient
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import testsupport.StubBackend

/**
 * The shop's parts wired as the Hilt graph wires them (DatabaseModule, NetworkModule: one
 * HttpClient with the stored bearer token, ShopService.build), against the stub server.
 */
class ShopTestGraph(context: Context) {
    init { StubBackend.url }

    lateinit var client: HttpClient
        private set
    private val database = DatabaseModule.provideAlnoRioDatabase(context)
    val auth: AuthInteractors = AuthInteractors.build(context, database, Provider { client })
    val dao = DatabaseModule.provideAlnoRioDao(database)

    init {
        client = NetworkModule.provideHttpClient(context, auth.getToken, auth.login, auth.saveToken, auth.clearToken)
        runBlocking { auth.clearToken.execute() }
    }

    val shopService: ShopService = ShopModule.provideShopService(client)
    private val productRepository = ShopModule.provideProductRepository(shopService)
    val interactors = ShopModule.provideShopInteractors(shopService, productRepository, client, dao)
    val cartRepository = ShopModule.provideCartRepository(shopService, ShopModule.provideRetrieveCoupon(interactors))
    val shopRepository = ShopModule.provideShopRepository(shopService)

    /** Signs in the seed account that holds cards 4100000001-4100000003. */
    fun logInDemo() = runBlocking {
        auth.saveToken.execute(auth.login.executeSuspended(LoginInfo.Password("demo@example.com", "Demo1234!"))!!)
    }
}
