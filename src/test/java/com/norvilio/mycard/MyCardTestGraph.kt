/*
 * Builds the card interactors the way the app's DI modules do, by calling their provider functions
 * directly with the client and database from an AuthTestGraph. Properties initialise in the order
 * written, so auth comes first and everything else is built from it. init runs after all of them,
 * so every graph already holds a newly registered, logged-in account before a test uses cards or
 * marketing.
 */
package com.norvilio.mycard

import android.content.Context
import com.norvilio.app.di.DatabaseModule
import com.norvilio.app.di.NetworkModule
import com.norvilio.auth.AuthTestGraph
import com.norvilio.marketing.consent.di.MarketingConsentModule
import com.norvilio.mycard.di.MyCardsModule
import com.norvilio.mycard.interactors.MyCardsInteractors

/**
 * The card interactors wired as the Hilt graph wires them (NetworkModule's client, DatabaseModule's
 * DAO, MyCardsModule), for an account of its own that is logged in against the stub server.
 */
class MyCardTestGraph(context: Context, job: String) {
    val auth = AuthTestGraph(context)
    val email = AuthTestGraph.newEmail(job)
    val client = auth.client
    val dao = DatabaseModule.provideAlnoRioDao(auth.database)
    val cards: MyCardsInteractors = MyCardsModule.provideMyCardsInteractors(client, dao, context)
    val marketing = MarketingConsentModule.provideGetMarketingVisibility(
        MarketingConsentModule.provideMarketingConsentInteractors(client)
    )

    init {
        auth.registerAndLogIn(email, "Start1234!")
    }
}
