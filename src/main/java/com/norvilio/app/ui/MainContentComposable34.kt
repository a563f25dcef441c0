/*
 * Wires the shop overview destination: the screen renders the view model's collected state and
 * sends view events straight back to the view model. Of the five remembered callbacks, three (buy,
 * renew and summary) move through the nav controller, and both voucher actions open external web
 * pages through the context.
 */
package com.norvilio.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norvilio.navigation.RouteNew
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.shop.ui.overview.ui.ShopOverviewScreen
import com.norvilio.shop.ui.overview.ui.ShopOverviewViewModel

internal class MainContentComposable34(
    private val navController: NavHostController,
    private val state: State<MainContentDataState>,
    private val context: Context,
) {
    @Composable
    operator fun invoke(composable: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel: ShopOverviewViewModel = hiltViewModel()
        // Collection pauses while the lifecycle is below STARTED, so the screen gets no updates in
        // the background.
        val screenState = viewModel.state.collectAsStateWithLifecycle()

        // Keyed on Unit, so tracking runs once each time this destination enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) { viewModel.trackScreen(TrackingScreen.BuyCard) }

        val navigateBuyCard = remember(navController) { { navController.navigate(route = RouteNew.BuyCard) } }
        val navigateRenewCard =
            remember(state, navController) {
                {
                    if (state.value.isUserLoggedIn) {
                        navController.navigate(route = RouteNew.RenewCard())
                    } else {
                        // Guests are sent to full-screen pre-login, which receives the RenewCard
                        // route as its argument.
                        navController.navigate(route = RouteNew.PreLoginFullscreen(RouteNew.RenewCard()))
                    }
                }
            }
        val navigateBuyVoucher =
            remember(context) { { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://pass-portal.example/shop/gutscheine"))) } }
        val navigateRedeemVoucher =
            remember(context) {
                { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://pass-portal.example/shop/gutscheine-einloesen"))) }
            }
        val navigateShopSummary = remember(navController) { { navController.navigate(RouteNew.ShopSummary) } }


        ShopOverviewScreen(
            state = screenState.value,
            onViewEvent = viewModel::onViewEvent,
            navigateBuyCard = navigateBuyCard,
            navigateExtendCard = navigateRenewCard,
            navigateBuyGiftCard = navigateBuyVoucher,
            navigateUseGiftCard = navigateRedeemVoucher,
            navigateShopSummary = navigateShopSummary,
        )
    }
}
