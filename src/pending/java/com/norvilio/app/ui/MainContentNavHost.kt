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
     * createMainContent builds a fresh MainContentNavHost on every composition, so the properties
     * are plain inputs. Anything that must survive recomposition has to be held in remember.
     */
    @Composable
    fun invoke(innerPadding: PaddingValues) {
        // The Scaffold's inner padding keeps every destination clear of the bars the Scaffold
        // draws.
        val modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
        // The graph lambda is rebuilt only when one of these keys changes; otherwise the same
        // instance reaches NavHost across recompositions, so NavHost can keep the graph it already
        // built instead of recreating it. currentDestination is captured inside the lambda but is
        // not one of the keys.
        val builder = remember(viewModel, navController, networkState, checkPermission, state, context) {
            // Every route the app navigates to must be registered here, or navigating to it fails
            // at runtime. Routes whose properties are not primitive types declare a typeMap. Each
            // key must match the property's Kotlin type exactly, nullability included, which is
            // why several entries use typeOf<RouteNew?>() instead of typeOf<RouteNew>().
            val builder: NavGraphBuilder.() -> Unit = {
                composable<RouteNew.Welcome> { backStackEntry ->
                    WelcomeScreen(viewModel, navController)
                }

                composable<RouteNew.Start> {
                    StartScreen(networkState, navController)
                }

                composable<RouteNew.Search> {
                    SearchScreen(navController)
                }

                composable<RouteNew.LocationSearch> {
                    LocationSearchScreen(navController)
                }

                composable<RouteNew.Excursions> {
                    // Only the excursions list is given checkPermission, so permission requests
                    // from this graph start here.
                    ExcursionsScreen(networkState, navController, checkPermission)
                }

                composable<RouteNew.Bookmarks> {
                    BookmarksScreen(networkState, navController)
                }

                composable<RouteNew.MyCard> {
                    MyCardScreen(networkState, navController)
                }

                composable<RouteNew.AddCard> {
                    AddCardScreen(navController)
                }

                composable<RouteNew.RegisterCard> {
                    RegisterCardScreen(navController)
                }

                composable<RouteNew.TelneNo> {
                    TelneNoScreen(navController)
                }

                composable<RouteNew.ShareCard> {
                    ShareCardScreen(navController)
                }

                composable<RouteNew.SendInvite> {
                    SendInviteScreen(navController)
                }

                composable<RouteNew.ReorderCard> {
                    ReorderCardScreen(navController)
                }

                composable<RouteNew.PurchasesList> {
                    PurchasesListScreen(navController)
                }

                composable<RouteNew.PurchaseDetail>(
                    typeMap = mapOf(typeOf<PurchaseNavArg>() to PurchaseNavType())
                ) {
                    PurchaseDetailScreen(navController)
                }

                composable<RouteNew.EditCardData> {
                    EditCardDataScreen(navController)
                }

                composable<RouteNew.GeneralSettings> {
                    GeneralSettingsScreen(navController)
                }

                composable<RouteNew.CardInfo>(
                    typeMap = mapOf(typeOf<CardSavingNavArg>() to CardSavingNavType())
                ) {
                    CardInfoScreen(networkState, navController)
                }

                composable<RouteNew.EditData> {
                    EditDataScreen(networkState, navController)
                }

                composable<RouteNew.AccountSettings> { backStackEntry ->
                    AccountSettingsScreen(navController, viewModel)
                }

                composable<RouteNew.ExcursionDetail> {
                    ExcursionDetailScreen(networkState, navController)
                }

                composable<RouteNew.PreLogin> {
                    PreLoginScreen(navController)
                }

                composable<RouteNew.PreLoginFullscreen>(
                    typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
                ) {
                    PreLoginFullscreenScreen(navController)
                }

                composable<RouteNew.Login>(
                    typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
                ) {
                    LoginScreen(navController)
                }

                composable<RouteNew.OtpLogin>(
                    typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
                ) {
                    OtpLoginScreen(navController)
                }

                composable<RouteNew.Registration>(
                    typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
                ) {
                    RegistrationScreen(navController)
                }

                composable<RouteNew.OtpRegister>(
                    typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
                ) {
                    OtpRegisterScreen(navController)
                }

                composable<RouteNew.WebView> {
                    WebViewScreen(networkState, navController)
                }

                composable<RouteNew.FullscreenWebView> {
                    // This screen receives the MutableState holder rather than its current value,
                    // so any read or write goes to the same state the caller owns.
                    FullscreenWebViewScreen(networkState, navController, currentDestination)
                }

                composable<RouteNew.AuthFullscreenWebView> {
                    // This screen shares the same currentDestination holder as FullscreenWebView.
                    AuthFullscreenWebViewScreen(networkState, navController, currentDestination)
                }

                composable<RouteNew.ResetPassword> {
                    ResetPasswordScreen(navController)
                }

                composable<RouteNew.SetPassword> {
                    SetPasswordScreen(navController)
                }

                composable<RouteNew.Info> {
                    InfoScreen(networkState, navController)
                }

                composable<RouteNew.ShopOverview> { backStackEntry ->
                    ShopOverviewScreen(navController, state, context)
                }

                composable<RouteNew.BuyCard> {
                    BuyCardScreen(navController)
                }

                composable<RouteNew.BuyCardHints> {
                    BuyCardHintsScreen(navController)
                }

                composable<RouteNew.RenewCard>(
                    typeMap = mapOf(typeOf<RenewalProductCardMappingNavArg?>() to RenewalProductCardMappingNavType())
                ) {
                    RenewCardScreen(navController)
                }

                composable<RouteNew.ShopSummary> {
                    ShopSummaryScreen(navController)
                }

                composable<RouteNew.ShopCheckoutLogin> {
                    ShopCheckoutLoginScreen(navController, context)
                }

                composable<RouteNew.ShopCheckout> {
                    ShopCheckoutScreen(navController)
                }

                composable<RouteNew.ShopCheckoutSuccess> {
                    ShopCheckoutSuccessScreen(navController)
                }

                composable<RouteNew.QrCode> {
                    QrCodeScreen(navController)
                }
            }
            // The lambda itself, not its result, is what remember stores and hands to NavHost.
            builder
        }

        // The first composition opens RouteNew.Start, not Welcome. Any other screen is reached
        // only through navController.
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
