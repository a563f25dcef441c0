package com.norvilio.mycard.ui

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norvilio.auth.AuthTestGraph.Companion.routeState
import com.norvilio.auth.TrackingTestApplication
import com.norvilio.core.NetworkState
import com.norvilio.mycard.MyCardTestGraph
import com.norvilio.shop.di.ShopModule
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import testsupport.declaringComposeActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J11 on the screen: the wallet lists the account's cards; the toolbar's settings chip opens the settings route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TrackingTestApplication::class)
class MyCardsScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = declaringComposeActivity(compose)
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun cardsShownAndSettingsOpen() {
        val me = MyCardTestGraph(context, "j11screen")
        runBlocking { me.cards.telneNo.execute(4100000001, LocalDate(1985, 3, 12)).toList() }
        val shopService = ShopModule.provideShopService(me.client)
        val shop = ShopModule.provideShopInteractors(shopService, ShopModule.provideProductRepository(shopService), me.client, me.dao)
        val c = me.cards
        val model = MyCardsViewModel(
            routeState("inviteVerificationToken" to null), c.getCardsWithImages, c.removeCard, c.revokeCardInvite,
            c.verifyCardInvite, ShopModule.provideGetRenewProductForCard(shop), ShopModule.provideShopRepository(shopService)
        )
        var opened = ""
        compose.setContent {
            AlnoRioTheme {
                MyCardsScreen(
                    networkState = NetworkState.Connected, viewModel = model,
                    onUserSettings = { opened = "GeneralSettings" }, onAddCard = { opened = "AddCard" },
                    onBuyCard = {}, onMyPurchases = {}, openCardInfo = { _, _, _ -> }, onEditCardData = {},
                    onShareCard = {}, onSendInvite = {}, navigateRenew = {}, onReorderCards = {}, onQrCodeClicked = { _, _ -> },
                )
            }
        }
        compose.waitUntil(20_000) {
            compose.onAllNodesWithText("cardNumber=4100000001", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("Einstellungen").performClick()
        assertEquals("GeneralSettings", opened)
    }
}
