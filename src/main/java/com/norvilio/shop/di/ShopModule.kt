/*
 * Hilt wiring in the singleton component for the shop's network service, repositories and use
 * cases. ShopInteractors is built once, and each use-case provider returns the matching field from
 * it instead of constructing a new object. Injected use cases are therefore the same instances the
 * holder keeps. CartRepository takes RetrieveCoupon through that path as well.
 */
package com.norvilio.shop.di

import com.norvilio.database.dao.AlnoRioDao
import com.norvilio.shop.ShopInteractors
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.repo.CartRepository
import com.norvilio.shop.repo.ProductRepository
import com.norvilio.shop.repo.ShopRepository
import com.norvilio.shop.usecases.CheckProduct
import com.norvilio.shop.usecases.GetAdditionalProducts
import com.norvilio.shop.usecases.GetRenewCardsData
import com.norvilio.shop.usecases.GetRenewProductForCard
import com.norvilio.shop.usecases.InitTransaction
import com.norvilio.shop.usecases.PostTemporaryCart
import com.norvilio.shop.usecases.RetrieveCard
import com.norvilio.shop.usecases.RetrieveCoupon
import com.norvilio.shop.usecases.VerifyCard
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object ShopModule {
    /**
     * Not scoped, so Hilt calls ShopService.build again for each dependent that asks for it.
     * ProductRepository, ShopInteractors, CartRepository and ShopRepository each get their own
     * instance.
     */
    @Provides
    fun provideShopService(httpClient: HttpClient): ShopService = ShopService.build(httpClient)

    @Provides
    @Singleton
    fun provideProductRepository(shopService: ShopService): ProductRepository = ProductRepository(shopService)

    /**
     * Runs once per singleton component, so every use-case provider below reads from this single
     * holder and its ShopService.
     */
    @Provides
    @Singleton
    fun provideShopInteractors(shopService: ShopService, productRepository: ProductRepository,httpClient: HttpClient, alnoRioDao: AlnoRioDao): ShopInteractors =
        ShopInteractors.build(shopService, httpClient,productRepository,alnoRioDao)
    /**
     * Returning the holder's field keeps one instance per use case, whether it is injected
     * directly or reached through ShopInteractors.
     */
    @Provides
    @Singleton
    fun provideGetAdditionalProducts(interactors: ShopInteractors): GetAdditionalProducts {
        return interactors.getAdditionalProducts
    }
    @Provides
    @Singleton
    fun provideInitTransaction(interactors: ShopInteractors): InitTransaction {
        return interactors.initTransaction
    }
    @Provides
    @Singleton
    fun providePostTemporaryCart(interactors: ShopInteractors): PostTemporaryCart {
        return interactors.postTemporaryCart
    }
    @Provides
    @Singleton
    fun provideGetRenewCardsData(interactors: ShopInteractors): GetRenewCardsData {
        return interactors.getRenewCardsData
    }
    @Provides
    @Singleton
    fun provideVerifyCard(interactors: ShopInteractors): VerifyCard {
        return interactors.verifyCard
    }
    @Provides
    @Singleton
    fun provideRetrieveCard(interactors: ShopInteractors): RetrieveCard {
        return interactors.retrieveCard
    }
    @Provides
    @Singleton
    fun provideGetRenewProductForCard(interactors: ShopInteractors): GetRenewProductForCard {
        return interactors.getRenewProductForCard
    }
    @Provides
    @Singleton
    fun provideRetrieveCoupon(interactors: ShopInteractors): RetrieveCoupon {
        return interactors.retrieveCoupon
    }
    @Provides
    @Singleton
    fun provideCheckProduct(interactors: ShopInteractors): CheckProduct {
        return interactors.checkProduct
    }
    /**
     * Because this is a singleton, the scope below is created once and lives as long as the
     * repository it is handed to.
     */
    @Provides
    @Singleton
    fun provideCartRepository(shopService: ShopService, retrieveCoupon: RetrieveCoupon): CartRepository {
        // Provide a coroutine scope for the repository
        val scope = CoroutineScope(Dispatchers.IO)
        // retrieveCoupon comes from provideRetrieveCoupon, so it is the same instance
        // ShopInteractors holds, while shopService is a separate build from the unscoped provider.
        return CartRepository(scope, shopService, retrieveCoupon)
    }
    /**
     * Built once over its own ShopService instance, independent of the interactors holder.
     */
    @Provides
    @Singleton
    fun provideShopRepository(shopService: ShopService): ShopRepository {
        return ShopRepository(shopService)
    }
}
