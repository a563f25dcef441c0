/*
 * Registers the card use cases with Hilt for the whole app. One factory call builds a
 * MyCardsInteractors from the shared HTTP client, the database DAO and a Context. Every other
 * provider takes that object and hands out one of its properties under its own type, so a caller
 * can inject just the use case it needs. All providers are @Singleton, so Dagger runs each once
 * per application component and reuses the result.
 */
package com.norvilio.mycard.di

import android.content.Context

import com.norvilio.database.dao.AlnoRioDao
import com.norvilio.mycard.interactors.AddDigitalCard
import com.norvilio.mycard.interactors.TelneNo
import com.norvilio.mycard.interactors.DownloadPurchaseReceipt
import com.norvilio.mycard.interactors.DownloadVoucher
import com.norvilio.mycard.interactors.GetCachedCard
import com.norvilio.mycard.interactors.GetCardImage
import com.norvilio.mycard.interactors.GetCards
import com.norvilio.mycard.interactors.GetCardsFromApi
import com.norvilio.mycard.interactors.GetCardsWithImages
import com.norvilio.mycard.interactors.GetInviteStatusForCard
import com.norvilio.mycard.interactors.GetPictures
import com.norvilio.mycard.interactors.GetPurchasesPage
import com.norvilio.mycard.interactors.MyCardsInteractors
import com.norvilio.mycard.interactors.RegisterCard
import com.norvilio.mycard.interactors.RemoveCard
import com.norvilio.mycard.interactors.RemoveLinkedAccountFromCard
import com.norvilio.mycard.interactors.ReorderCard
import com.norvilio.mycard.interactors.RevokeCardInvite
import com.norvilio.mycard.interactors.SendInviteForCard
import com.norvilio.mycard.interactors.VerifyCard
import com.norvilio.mycard.interactors.VerifyCardInvite

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.ktor.client.HttpClient

import javax.inject.Singleton

@Module

@InstallIn(SingletonComponent::class)
object MyCardsModule {

    /**
     * Dagger must build this before any provider below, since each of them takes
     * MyCardsInteractors as its parameter.
     */
    @Provides
    @Singleton
    fun provideMyCardsInteractors(
        httpClient: HttpClient,
        alnoRioDao: AlnoRioDao,
        context: Context,
    ): MyCardsInteractors {
        // Every use case comes from this one factory call, so all of them share the same
        // HttpClient, AlnoRioDao and Context.
        return MyCardsInteractors.Factory.build(
            httpClient = httpClient,
            cardDao = alnoRioDao,
            context = context,
        )
    }

    /**
     * Dagger binds by return type, not by method name, so each use-case type may be provided only
     * once in this component; a second provider for the same type fails the build.
     */
    @Provides
    @Singleton
    fun provideGetCards(
        interactors: MyCardsInteractors,
    ): GetCards = interactors.getCards

    @Provides
    @Singleton
    fun provideGetCardsWithImages(
        interactors: MyCardsInteractors,
    ): GetCardsWithImages = interactors.getCardsWithImages

    @Provides
    @Singleton
    fun provideGetCardsFromApi(
        interactors: MyCardsInteractors,
    ): GetCardsFromApi = interactors.getCardsFromApi

    @Provides
    @Singleton
    fun provideReorderCard(
        interactors: MyCardsInteractors,
    ): ReorderCard = interactors.reorderCard

    @Provides
    @Singleton
    fun provideGetCachedCard(
        interactors: MyCardsInteractors,
    ): GetCachedCard = interactors.getCachedCard

    @Provides
    @Singleton
    fun provideRemoveCard(
        interactors: MyCardsInteractors,
    ): RemoveCard = interactors.removeCard

    @Provides
    @Singleton
    fun provideAddDigitalCard(
        interactors: MyCardsInteractors,
    ): AddDigitalCard = interactors.addDigitalCard

    @Provides
    @Singleton
    fun provideGetPictures(
        interactors: MyCardsInteractors,
    ): GetPictures = interactors.getPictures

    /**
     * TelneNo is read as it stands from the interactors' telneNo property.
     */
    @Provides
    @Singleton
    fun provideTelneNo(
        interactors: MyCardsInteractors,
    ): TelneNo = interactors.telneNo

    @Provides
    @Singleton
    fun provideRegisterCard(
        interactors: MyCardsInteractors,
    ): RegisterCard = interactors.registerCard

    @Provides
    @Singleton
    fun provideVerifyCard(
        interactors: MyCardsInteractors,
    ): VerifyCard = interactors.verifyCard

    @Provides
    @Singleton
    fun provideGetCardImage(
        interactors: MyCardsInteractors,
    ): GetCardImage = interactors.getCardImage

    /**
     * The property read here is getCardInviteStatus, but the binding is keyed by its type,
     * GetInviteStatusForCard.
     */
    @Provides
    @Singleton
    fun provideGetInviteStatusForCard(
        interactors: MyCardsInteractors,
    ): GetInviteStatusForCard = interactors.getCardInviteStatus

    /**
     * This provider and the revoke one below read sendCardInvite and revokeCardInvite, names that
     * differ from the types they bind.
     */
    @Provides
    @Singleton
    fun provideSendInviteForCard(
        interactors: MyCardsInteractors,
    ): SendInviteForCard = interactors.sendCardInvite

    @Provides
    @Singleton
    fun provideRevokeCardInvite(
        interactors: MyCardsInteractors,
    ): RevokeCardInvite = interactors.revokeCardInvite

    @Provides
    @Singleton
    fun provideVerifyCardInvite(
        interactors: MyCardsInteractors,
    ): VerifyCardInvite = interactors.verifyCardInvite

    @Provides
    @Singleton
    fun provideRemoveLinkedAccountFromCard(
        interactors: MyCardsInteractors,
    ): RemoveLinkedAccountFromCard = interactors.removeLinkedAccountFromCard

    /**
     * The method name does not match the type: this provides GetPurchasesPage, read from
     * getPurchasesPage, and renaming the method changes nothing at injection sites.
     */
    @Provides
    @Singleton
    fun provideGetPaymentSessionPage(
        interactors: MyCardsInteractors,
    ): GetPurchasesPage = interactors.getPurchasesPage

    /**
     * This is bound as DownloadPurchaseReceipt; the invoice wording in the method name plays no
     * role in lookup.
     */
    @Provides
    @Singleton
    fun provideDownloadInvoiceReceipt(
        interactors: MyCardsInteractors,
    ): DownloadPurchaseReceipt = interactors.downloadPurchaseReceipt

    /**
     * A new use case that callers inject on its own needs a provider like these, reading it from
     * the interactors object.
     */
    @Provides
    @Singleton
    fun provideDownloadVoucher(
        interactors: MyCardsInteractors,
    ): DownloadVoucher = interactors.downloadVoucher

}
