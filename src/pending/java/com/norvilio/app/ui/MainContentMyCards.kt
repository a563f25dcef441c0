package com.norvilio.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.app.ui.navigation.navigateTopLevelClear
import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.core.NetworkState
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.mycard.ui.MyCardsScreen
import com.norvilio.navigation.RouteNew
import com.norvilio.navigation.navobjs.CardSavingNavArg
import java.net.URLEncoder
import kotlin.math.roundToInt

/**
 * Turns the my-cards screen callbacks into navigation calls.
 */
internal class MainContentMyCards(
    private val networkState: NetworkState,
    private val navController: NavHostController,
) {
    /**
     * Renewing first clears to ShopOverview and then pushes RenewCard. With that order the renew
     * screen sits on top of the shop tab, and back leads to the overview. The QR code is
     * URL-encoded with UTF-8 before it becomes a route argument, so characters such as '/' or '?'
     * stay in the value; spaces become '+'.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Amounts are scaled by 100 and rounded to Int, so 4.5 becomes 450. discount fills
        // cardValue, savings fills cardCosts and cardPrice fills partnerCount. A NaN amount makes
        // roundToInt throw. A null fullName is passed as an empty ownerName.
        MyCardsScreen(
            networkState = networkState,
            onNavigateToSettings = {
                navController.navigate(
                    RouteNew.GeneralSettings
                )
            },
            onNavigateToAddCard = {
                navController.navigate(
                    RouteNew.AddCard
                )
            },
            onNavigateToShop = {
                navController.navigateTopLevelClear(
                    RouteNew.ShopOverview
                )
            },
            onNavigateToOrders = {
                navController.navigate(
                    RouteNew.AuthFullscreenWebView(
                        url = "https://shop.example/mycard/meine-kaeufe",
                        trackingScreen = TrackingScreen.MyPurchases,
                    )
                )
            },
            onCardSelected = { card, discount, cardPrice ->
                val name = card.fullName ?: ""
                navController.navigate(
                    RouteNew.CardInfo(
                        id = card.id,
                        navArg = CardSavingNavArg(
                            cardNumber = card.cardNumber,
                            ownerName = name,
                            isAdult = card.ageGroup == AgeGroup.ADULT,
                            cardValue = (discount * 100).roundToInt(),
                            cardCosts = (card.savings * 100).roundToInt(),
                            partnerCount = (cardPrice * 100).roundToInt(),
                        )
                    )
                )
            },
            onEditCard = { card ->
                navController.navigate(RouteNew.EditCardData(card.id))
            },
            onTransferCard = { card ->
                navController.navigate(RouteNew.ShareCard(card.cardNumber, card.id))
            },
            onSendInvite = { card ->
                navController.navigate(RouteNew.SendInvite(card.cardNumber, card.id))
            },
            onRenewCard = { mapping ->
                navController.navigateTopLevelClear(RouteNew.ShopOverview)
                navController.navigate(
                    RouteNew.RenewCard(mapping.toNavArg())
                )
            },
            onNavigateToReorderCard = {
                navController.navigate(RouteNew.ReorderCard)
            },
            onNavigateToQrCode = { title, qrCode ->
                val encoded = URLEncoder.encode(qrCode, "UTF-8")
                navController.navigate(
                    RouteNew.QrCode(encoded, title)
                )
            },
            onNavigateToRegister = { shopId, cardType, ticketName ->
                navController.navigate(
                    RouteNew.RegisterCard(
                        shopId = shopId,
                        cardType = cardType.toNavArg(),
                        ticketName = ticketName
                    )
                )
            },
        )
    }
}
