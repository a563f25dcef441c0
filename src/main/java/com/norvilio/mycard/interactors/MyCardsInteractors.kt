/*
 * Bundles the card-related interactors into one immutable holder and builds them from a single
 * HTTP client, database DAO and Android context. The Factory's build creates one CardService and
 * passes that same instance, together with the DAO and context, to each interactor that takes
 * them. Callers get the whole set from build and pick the interactor they need by field.
 */
package com.norvilio.mycard.interactors

import android.content.Context

import com.norvilio.card.datasource.network.CardService
import com.norvilio.database.dao.AlnoRioDao

import io.ktor.client.HttpClient

/**
 * As a data class, equality and copy cover all twenty interactor references, so copy can swap one
 * interactor while keeping the rest.
 */
data class MyCardsInteractors(
    val getCards: GetCards,
    val getCardsFromApi: GetCardsFromApi,
    val reorderCard: ReorderCard,
    val getCachedCard: GetCachedCard,
    val telneNo: TelneNo,
    val removeCard: RemoveCard,
    val addDigitalCard: AddDigitalCard,
    val getPictures: GetPictures,
    val registerCard: RegisterCard,
    val verifyCard: VerifyCard,
    val getCardImage: GetCardImage,
    val getCardInviteStatus: GetInviteStatusForCard,
    val sendCardInvite: SendInviteForCard,
    val revokeCardInvite: RevokeCardInvite,
    val verifyCardInvite: VerifyCardInvite,
    val removeLinkedAccountFromCard: RemoveLinkedAccountFromCard,
    val getPurchasesPage: GetPurchasesPage,
    val downloadPurchaseReceipt: DownloadPurchaseReceipt,
    val downloadVoucher: DownloadVoucher,
    val getCardsWithImages: GetCardsWithImages,


    ){
    companion object Factory {
        /**
         * Each call creates a fresh CardService and fresh interactors, so two holders from
         * separate calls share only the client, DAO and context passed in.
         */
        fun build(httpClient: HttpClient,cardDao: AlnoRioDao, context: Context): MyCardsInteractors {
            val cardService = CardService.build(httpClient)
            // This local holds a GetCards instance and goes to the getCards field. The
            // getCardsFromApi field receives a separate GetCardsFromApi built from the same three
            // arguments.
            val getCardsFromApi = GetCards(context,cardDao, cardService)
            // Only GetCards, GetCardsFromApi, ReorderCard, GetCachedCard, RemoveCard and
            // GetCardsWithImages receive the DAO. GetCardImage receives only the context.
            return MyCardsInteractors(
                getCards = getCardsFromApi,
                getCardsFromApi = GetCardsFromApi(context,cardDao,cardService),
                reorderCard = ReorderCard(cardDao,cardService),
                getCachedCard = GetCachedCard(context,cardDao),
                telneNo = TelneNo(cardService),
                removeCard = RemoveCard(cardService,cardDao,context ),
                addDigitalCard = AddDigitalCard(cardService),
                getPictures = GetPictures( context,cardService),
                registerCard = RegisterCard(cardService),
                verifyCard = VerifyCard(cardService),
                getCardImage = GetCardImage(context),
                getCardInviteStatus = GetInviteStatusForCard(cardService),
                sendCardInvite = SendInviteForCard(cardService),
                revokeCardInvite = RevokeCardInvite(cardService),
                verifyCardInvite = VerifyCardInvite(cardService),
                removeLinkedAccountFromCard= RemoveLinkedAccountFromCard(cardService),
                getPurchasesPage = GetPurchasesPage(cardService),
                downloadPurchaseReceipt = DownloadPurchaseReceipt(cardService),
                downloadVoucher = DownloadVoucher(cardService),
                getCardsWithImages = GetCardsWithImages(context, cardDao, cardService),
            )
        }
    }
}
