/*
 * Renders the user's card list and turns each of its actions into navigation on the shared
 * NavHostController. Most callbacks push one route, while buying and renewing call
 * navigateTopLevelClear with ShopOverview. Card data is converted into route arguments along the
 * way, such as the saving amounts for the card info page and the URL-encoded QR code text. The
 * class keeps no state beyond the network state and controller it is given.
 */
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

internal class MainContentMyCards(
    private val networkState: NetworkState,
    private val navController: NavHostController,
) {
    /**
     * isAdult is true only for AgeGroup.ADULT, so every other age group opens the info page as
     * non-adult. My purchases opens a fixed page in the AuthFullscreenWebView route, tagged with
     * TrackingScreen.MyPurchases. Renewing first switches to ShopOverview and then pushes
     * RenewCard, so the renew route lands on the stack after that switch. The QR text is
     * form-encoded as UTF-8 before it enters the route, so "a b/c" becomes "a+b%2Fc".
     * onPurchaseInfo builds the same RegisterCard route as the add-card screen, again passing the
     * shop id as cardNumber.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Amounts are scaled by 100 and rounded to Int, so 4.5 becomes 450. discount fills
        // overallSavings, savings fills savings and cardPrice fills childCardSavings. A NaN amount makes
        // roundToInt throw. A null full name is passed as an empty cardOwner.
        MyCardsScreen(
            networkState = networkState,
            onUserSettings = {
                navController.navigate(
                    RouteNew.GeneralSettings
                )
            },
            onAddCard = {
                navController.navigate(
                    RouteNew.AddCard
                )
            },
            onBuyCard = {
                navController.navigateTopLevelClear(
                    RouteNew.ShopOverview
                )
            },
            onMyPurchases = {
                navController.navigate(
                    RouteNew.AuthFullscreenWebView(
                        url = "https://regional-pass.example/mycard/meine-kaeufe",
                        trackingScreen = TrackingScreen.MyPurchases,
                    )
                )
            },
            openCardInfo = { card, discount, cardPrice ->
                val name = card.getFullName() ?: ""
                navController.navigate(
                    RouteNew.CardInfo(
                        cardId = card.id,
                        cardSaving = CardSavingNavArg(
                            cardNumber = card.cardNumber,
                            cardOwner = name,
                            isAdult = card.ageGroup == AgeGroup.ADULT,
                            overallSavings = (discount * 100).roundToInt(),
                            savings = (card.savings * 100).roundToInt(),
                            childCardSavings = (cardPrice * 100).roundToInt(),
                        )
                    )
                )
            },
            onEditCardData = { card ->
                navController.navigate(RouteNew.EditCardData(card.id))
            },
            onShareCard = { card ->
                navController.navigate(RouteNew.ShareCard(card.cardNumber, card.id))
            },
            onSendInvite = { card ->
                navController.navigate(RouteNew.SendInvite(card.cardNumber, card.id))
            },
            navigateRenew = { mapping ->
                navController.navigateTopLevelClear(RouteNew.ShopOverview)
                navController.navigate(
                    RouteNew.RenewCard(mapping.toNavArg())
                )
            },
            onReorderCards = {
                navController.navigate(RouteNew.ReorderCard)
            },
            onQrCodeClicked = { title, qrCode ->
                val encoded = URLEncoder.encode(qrCode, "UTF-8")
                navController.navigate(
                    RouteNew.QrCode(encoded, title)
                )
            },
            onPurchaseInfo = { shopId, cardType, ticketName ->
                navController.navigate(
                    RouteNew.RegisterCard(
                        cardNumber = shopId,
                        ageGroup = cardType.toNavArg(),
                        ticketName = ticketName
                    )
                )
            },
        )
    }
}
