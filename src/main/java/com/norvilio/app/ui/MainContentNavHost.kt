/*
 * Builds the app's main navigation graph and shows it as the Scaffold's content. createMainContent
 * returns a composable lambda that takes the Scaffold's inner padding, builds a MainContentNavHost
 * from the shared dependencies, and calls its invoke. invoke makes a NavGraphBuilder lambda that
 * registers each route listed below and passes it to NavHost, which opens at RouteNew.Start. The
 * destination factories capture the same navController, and the ones that need them get the same
 * networkState, viewModel, state, context or currentDestination. Routes that carry custom argument
 * types register a typeMap so the navigation library can encode and decode those arguments.
 */
package com.norvilio.app.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.norvilio.core.NetworkState
import com.norvilio.core.permissions.PermissionRequest
import com.norvilio.navigation.RouteNew
import com.norvilio.navigation.navobjs.CardSavingNavArg
import com.norvilio.navigation.navobjs.PurchaseNavArg
import com.norvilio.navigation.navobjs.RenewalProductCardMappingNavArg
import com.norvilio.navigation.navtypes.CardSavingNavType
import com.norvilio.navigation.navtypes.PurchaseNavType
import com.norvilio.navigation.navtypes.RenewalProductCardMappingNavType
import com.norvilio.navigation.navtypes.RouteNavType
import kotlin.reflect.typeOf

/**
 * Navigation host that renders the NavHost with all destinations.
 */
private class MainContentNavHost(
    val navController: NavHostController,
    val viewModel: MainContentViewModel,
    val networkState: NetworkState,
    val checkPermission: (PermissionRequest) -> Unit,
    val state: State<MainContentDataState>,
    val context: Context,
    val currentDestination: MutableState<RouteNew?>
) {

    /**
     * A new MainContentNavHost is built on every call of the lambda from createMainContent, so
     * this instance holds only its constructor values, and remember below is what keeps the graph
     * builder stable across recompositions.
     */
    @Composable
    fun invoke(innerPadding: PaddingValues) {
        // fillMaxSize comes first so the host claims the whole slot, and the Scaffold's padding is
        // then applied inside that area.
        val modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
        // The builder is recreated only when one of these six keys changes identity. A caller that
        // passes a fresh checkPermission lambda on every recomposition therefore gets a new graph
        // builder each time. currentDestination is captured but is not a key.
        val builder = remember(viewModel, navController, networkState, checkPermission, state, context) {
            // The explicit receiver type makes composable<...> resolve against NavGraphBuilder.
            // Inside each destination block, this is the AnimatedContentScope and it is the
            // NavBackStackEntry for that route.
            val builder: NavGraphBuilder.() -> Unit = {
                composable<RouteNew.Welcome> { backStackEntry ->
                    WelcomeScreenContent(this, backStackEntry, viewModel, navController)
                }

                composable<RouteNew.Start> {
                    // Destinations in this form are constructed each time the entry composes. They
                    // are then invoked with the animation scope and the back stack entry, in that
                    // order.
                    MainContentDestination2(networkState, navController)(this, it)
                }

                composable<RouteNew.Search> {
                    MainContentExcursionSearchDestination(navController)(this, it)
                }

                composable<RouteNew.LocationSearch> {
                    // In the with form, invoke is called on the destination object brought into
                    // scope and is passed only the back stack entry, while the enclosing
                    // AnimatedContentScope stays available as an implicit receiver.
                    with(LocationSearchDestination(navController)) { invoke(it) }
                }

                composable<RouteNew.Excursions> {
                    with(ExcursionDestination(networkState, navController, checkPermission)) { invoke(it) }
                }

                composable<RouteNew.Bookmarks> {
                    MainContentExcursions(networkState, navController)(this, it)
                }

                composable<RouteNew.MyCard> {
                    MainContentMyCards(networkState, navController)(this, it)
                }

                composable<RouteNew.AddCard> {
                    MainContentAddCard(navController)(this, it)
                }

                composable<RouteNew.RegisterCard> {
                    RegisterCardDestination(navController)(this, it)
                }

                composable<RouteNew.TelneNo> {
                    TelneNoContent(this, it, navController)
                }

                composable<RouteNew.ShareCard> {
                    ShareCardContent(this, it, navController)
                }

                composable<RouteNew.SendInvite> {
                    SendInviteContent(this, it, navController)
                }

                composable<RouteNew.ReorderCard> {
                    ReorderCardsContent(this, it, navController)
                }

                composable<RouteNew.PurchasesList> {
                    // This route receives only the controller, and neither the animation scope nor
                    // the back stack entry is passed to it.
                    PurchasesListRoute(navController)
                }

                composable<RouteNew.PurchaseDetail>(
                    typeMap = mapOf(typeOf<PurchaseNavArg>() to PurchaseNavType())
                ) {
                    // The typeMap above maps the route's PurchaseNavArg property to
                    // PurchaseNavType. Without it, type-safe navigation cannot serialize that
                    // non-primitive argument and fails when the route is registered or navigated
                    // to.
                    PurchaseDetailRoute(navController)
                }

                composable<RouteNew.EditCardData> {
                    EditCardDataRoute(navController)
                }

                composable<RouteNew.GeneralSettings> {
                    GeneralSettingsRoute(navController)
                }

                composable<RouteNew.CardInfo>(
                    typeMap = mapOf(typeOf<CardSavingNavArg>() to CardSavingNavType())
                ) {
                    // As with PurchaseDetail, CardSavingNavArg needs its own NavType entry so the
                    // CardInfo route's argument can be stored in and restored from the back stack.
                    CardInfoRoute(networkState, navController)
                }

                composable<RouteNew.EditData> {
                    EditMyCardRoute(networkState, navController)
                }

                composable<RouteNew.AccountSettings> { backStackEntry ->
                    MainContentDestination20(navController, viewModel)(this, backStackEntry)
                }

                composable<RouteNew.ExcursionDetail> {
                    MainContentDestination21(networkState, navController)(this, it)
                }

                composable<RouteNew.PreLogin> {
                    MainContentDestination22(navController)(this, it)
                }

                composable<RouteNew.PreLoginFullscreen>(
                    typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
                ) {
                    // The key is typeOf<RouteNew?>() because the KType must match the route
                    // property exactly, including nullability. Login, OtpLogin, Registration and
                    // OtpRegister reuse the same RouteNavType mapping.
                    MainContentDestination23(navController)(this, it)
                }

                composable<RouteNew.Login>(
                    typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
                ) {
                    with(LoginDestination(navController)) { invoke(it) }
                }

                composable<RouteNew.OtpLogin>(
                    typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
                ) {
                    with(OtpLoginDestination(navController)) { invoke(it) }
                }

                composable<RouteNew.Registration>(
                    typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
                ) {
                    with(RegistrationDestination(navController)) { invoke(it) }
                }

                composable<RouteNew.OtpRegister>(
                    typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
                ) {
                    with(OtpRegisterDestination(navController)) { invoke(it) }
                }

                composable<RouteNew.WebView> {
                    MainContentWebViewDestination(networkState, navController)(this, it)
                }

                composable<RouteNew.FullscreenWebView> {
                    // Only the two fullscreen web view destinations receive the host-wide
                    // currentDestination state, so they can read or change the route value shared
                    // with the rest of the main content.
                    MainContentFullscreenWebViewDestination(networkState, navController, currentDestination)(this, it)
                }

                composable<RouteNew.AuthFullscreenWebView> {
                    MainContentAuthFullscreenWebViewDestination(networkState, navController, currentDestination)(this, it)
                }

                composable<RouteNew.ResetPassword> {
                    MainContentResetPasswordDestination(navController)(this, it)
                }

                composable<RouteNew.SetPassword> {
                    MainContentComposable32(navController)(this, it)
                }

                composable<RouteNew.Info> {
                    MainContentComposable33(networkState, navController)(this, it)
                }

                composable<RouteNew.ShopOverview> { backStackEntry ->
                    MainContentComposable34(navController, state, context)(this, backStackEntry)
                }

                composable<RouteNew.BuyCard> {
                    BuyCardDestination(navController)(this, it)
                }

                composable<RouteNew.BuyCardHints> {
                    BuyCardHintsDestination(navController)(this, it)
                }

                composable<RouteNew.RenewCard>(
                    typeMap = mapOf(typeOf<RenewalProductCardMappingNavArg?>() to RenewalProductCardMappingNavType())
                ) {
                    // The RenewCard argument is registered as nullable, so the mapping applies to
                    // a RenewalProductCardMappingNavArg? property on the route. A non-null key
                    // would not match that property.
                    RenewCardDestination(navController)(this, it)
                }

                composable<RouteNew.ShopSummary> {
                    ShopSummaryDestination(navController)(this, it)
                }

                composable<RouteNew.ShopCheckoutLogin> {
                    // Of the destinations here, only this one and ShopOverview receive the Android
                    // Context.
                    ShopCheckoutLoginDestination(navController, context)(this, it)
                }

                composable<RouteNew.ShopCheckout> {
                    with(ShopCheckoutDestination(navController)) { invoke(it) }
                }

                composable<RouteNew.ShopCheckoutSuccess> {
                    with(ShopCheckoutSuccessDestination(navController)) { invoke(it) }
                }

                composable<RouteNew.QrCode> {
                    with(QrCodeDestination(navController)) { invoke(it) }
                }
            }
            // This builder is the value remember stores and returns, so NavHost gets the same
            // lambda instance until a key changes.
            builder
        }

        // NavHost runs the builder to create the graph and starts at RouteNew.Start, not Welcome.
        // Welcome is therefore reached only by navigating to it through navController.
        NavHost(
            navController = navController,
            startDestination = RouteNew.Start,
            modifier = modifier,
            builder = builder
        )
    }
}

/**
 * Create the content composable for the Scaffold.
 */
internal fun createMainContent(
    navController: NavHostController,
    viewModel: MainContentViewModel,
    networkState: NetworkState,
    checkPermission: (PermissionRequest) -> Unit,
    state: State<MainContentDataState>,
    context: Context,
    currentDestination: MutableState<RouteNew?>
): @Composable (PaddingValues) -> Unit =
    { innerPadding ->
        MainContentNavHost(
            navController = navController,
            viewModel = viewModel,
            networkState = networkState,
            checkPermission = checkPermission,
            state = state,
            context = context,
            currentDestination = currentDestination
        ).invoke(innerPadding)
    }
