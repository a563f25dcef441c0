/*
 * Builds every shop use case from a few shared dependencies and holds them together, so one object
 * can be created and its fields handed out one by one. Factory.build makes one CardService from
 * the HttpClient, which VerifyCard and RetrieveCard share. The other use cases are built over the
 * shop service, the product repository or the card DAO. The finished instances then go to the
 * constructor, and after that the holder only exposes them.
 */
package com.norvilio.shop

import com.norvilio.card.datasource.network.CardService
import com.norvilio.database.dao.AlnoRioDao
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.repo.ProductRepository
import com.norvilio.shop.usecases.CheckProduct
import com.norvilio.shop.usecases.GetAdditionalProducts
import com.norvilio.shop.usecases.GetRenewCardsData
import com.norvilio.shop.usecases.GetRenewProductForCard
import com.norvilio.shop.usecases.InitTransaction
import com.norvilio.shop.usecases.PostTemporaryCart
import com.norvilio.shop.usecases.RetrieveCard
import com.norvilio.shop.usecases.RetrieveCoupon
import com.norvilio.shop.usecases.VerifyCard
import io.ktor.client.HttpClient

/**
 * Each property is a read-only reference fixed at construction; callers reach the use cases
 * through these fields.
 */
class ShopInteractors(
     val initTransaction: InitTransaction,
     val getAdditionalProducts: GetAdditionalProducts,
     val getRenewCardsData: GetRenewCardsData,
     val postTemporaryCart: PostTemporaryCart,
     val verifyCard: VerifyCard,
     val retrieveCard: RetrieveCard,
    val checkProduct: CheckProduct,
    val getRenewProductForCard: GetRenewProductForCard,
    val retrieveCoupon: RetrieveCoupon
) {
    companion object Factory {
        /**
         * The same ShopService is passed to every use case that takes one, and the card DAO is
         * shared by GetRenewCardsData and RetrieveCard.
         */
        fun build(shopService: ShopService, httpClient: HttpClient, productRepository: ProductRepository,cardDao: AlnoRioDao): ShopInteractors {
            val  cardService = CardService.build(httpClient)
            val getAdditionalProducts = GetAdditionalProducts(productRepository)
            val initTransaction = InitTransaction(shopService)
            val postTemporaryCart = PostTemporaryCart(shopService)
            val getRenewCardsData = GetRenewCardsData(cardDao,shopService)
            val verifyCard = VerifyCard(cardService)
            val retrieveCard = RetrieveCard(cardService,cardDao)
            val getRenewProductForCard = GetRenewProductForCard(shopService)
            val retrieveCoupon = RetrieveCoupon(shopService)
            val checkProduct = CheckProduct(shopService)
            // Arguments are passed by position in the constructor's order, which is not the order
            // they were built in above.
            return ShopInteractors(initTransaction,getAdditionalProducts,getRenewCardsData,postTemporaryCart,verifyCard,retrieveCard,checkProduct,getRenewProductForCard,retrieveCoupon)
        }
    }
}
