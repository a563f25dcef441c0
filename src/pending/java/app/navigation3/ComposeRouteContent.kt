/*
 * Renders one destination of a Compose navigation graph. Each time an entry is shown, invoke
 * branches on the fixed screenIndex, builds that screen's callbacks and calls its composable.
 * Every callback is a small wrapper object built from the shared navigator plus an integer
 * selector, and it is held in remember keyed on navigator so that recomposition hands the screen
 * the same instance. Destinations that carry typed arguments first read them back from the back
 * stack entry through decodeRoute. The two payment destinations also fetch a Hilt view model from
 * the current ViewModelStoreOwner. The navigator is the only state the branches share.
 */
package app.navigation3

import android.os.Bundle
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import telneno.AddCardScreen
import app.auth.AuthNavGraph
import app.auth.viewmodel.LoginScreen
import app.card.ui.ShareCardScreens
import app.card.ui2.CardScreens
import app.cardmodel.BusinessCheckoutViewModel
import app.cardmodel.CheckoutViewModel
import app.cart.CartScreen
import app.cart2.CartOverviewScreen
import app.checkout2.PaymentSheetScreen
import app.compose.QrCodeScreen
import app.selmenix.ui.AppTopBar
import app.selmenix.ui.ScreenHelpers
import app.dragdrop.Screens
import app.elements.AmountLabel
import grantcard.viewmodel.ErrorScreen
import app.form.SendInviteScreen
import app.location.search.LocationSearchScreen
import app.login.PublicLoginScreen
import app.navigation.route.GiftPreviewRoute
import app.navigation.route.ImportantHintsRoute
import app.navigation.route.ResetPasswordRoute
import app.navigation.route.ShopCheckoutSuccess
import app.otp2.RegistrationScreen
import app.overview.viewModelScreen
import app.payment.ui2.EmailTopBar
import app.profile.Content
import app.purchase.detail.PurchaseDetailsScreen
import app.purchases.PurchasesScreen
import app.register.RegisterScreen
import app.search.SearchScreen
import app.shared.ButtonHelper
import app.voucher.PersonalizeScreen
import app.wallet.AccountScreen
import java.net.URLDecoder
import kotlinx.serialization.serializer
import m2.NavBackStackEntry
import m2.O_2
import o2.a_2
import ui.setpassword.SetPasswordScreen
import x.AnimatedContentScope

// Content of one navigation destination; screenIndex selects which screen is shown.
class ComposeRouteContent(
    @JvmField val navigator: O_2,
    @JvmField val screenIndex: Int,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * Runs as the body of this object's composable lambda, with the animation scope as receiver
     * and the shown entry as argument. Because screenIndex is a val, a given instance always takes
     * the same branch, so the remember slots inside that branch keep their positions across
     * recompositions. Showing a different screen needs a different ComposeRouteContent instance,
     * not a changed field.
     */
    @Composable
    override fun invoke(composableScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // There are 29 numbered cases, 0 through 28, plus an else fallback. For example,
        // screenIndex 9 draws the login route with five callbacks, while 29 or -1 falls through to
        // LocationSearchScreen.
        when (screenIndex) {
            0 -> {
                // remember(navigator) builds the wrapper on the first composition and returns that
                // same object afterwards. It is rebuilt only if a different navigator is supplied,
                // so the screen does not receive a fresh callback object on every recomposition.
                val navigationAction = remember(navigator) {
                    NavigationAction(
                        navigator,
                        1,
                    )
                }
                // Both wrappers here share the class and the navigator, so only the selector (1
                // versus 2) tells them apart. Within each wrapper class, no selector number
                // appears twice in this file. A number only has meaning together with its class:
                // NavigationAction 24 and NavigationCallback 24 are separate wrappers.
                val navigationAction2 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        2,
                    )
                }
                // The back and scan callbacks each get their own remembered wrapper, so neither is
                // recreated when AddCardContent recomposes.
                AddCardScreen.AddCardContent(
                    null,
                    onBackClick = navigationAction,
                    onScanClick = navigationAction2,
                )
            }

            1 -> {
                // This case continues the NavigationAction numbering: 3 for the payment-success
                // callback and 4 for the add-card callback.
                val navigationAction3 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        3,
                    )
                }
                val navigationAction4 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        4,
                    )
                }
                // Both callbacks are NavigationAction wrappers, built with selectors 3 and 4 in
                // that order.
                ShareCardScreens.ShareCardScreen(
                    null,
                    onNavigateToPaymentSuccess = navigationAction3,
                    onNavigateToAddCard = navigationAction4,
                )
            }

            2 -> {
                // Selectors 5 and 6 back the invite screen's back action and its onNavigateTo
                // callback respectively.
                val navigationAction5 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        5,
                    )
                }
                val navigationAction6 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        6,
                    )
                }
                SendInviteScreen(
                    null,
                    onBackClick = navigationAction5,
                    onNavigateTo = navigationAction6,
                )
            }

            3 -> {
                // This branch needs only a single callback: NavigationAction 7, used for the
                // navigation click.
                val navigationAction7 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        7,
                    )
                }
                Screens.showScreen(
                    null,
                    onNavigationClick = navigationAction7,
                )
            }

            4 -> {
                val navigationAction8 = remember(navigator) {
                    // This case mixes wrapper classes. navigateTo uses NavigationHandler 0, while
                    // the transaction and add-gift-card callbacks use NavigationAction 8 and 9.
                    // Swapping the classes would change behaviour even if the numbers stayed the
                    // same.
                    NavigationHandler(
                        navigator,
                        0,
                    )
                }
                val navigationAction9 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        8,
                    )
                }
                val navigationAction10 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        9,
                    )
                }
                PurchasesScreen(
                    null,
                    navigateTo = navigationAction8,
                    onTransactionClick = navigationAction9,
                    onAddGiftCardClick = navigationAction10,
                )
            }

            5 -> {
                // The details screen's back action is NavigationAction 10; nothing is decoded from
                // the entry for this destination.
                val navigationAction11 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        10,
                    )
                }
                PurchaseDetailsScreen(
                    null,
                    onBackNavigationClick = navigationAction11,
                )
            }

            6 -> {
                // navigateTo is NavigationAction 11 and back is NavigationAction 12, declared in
                // the same order in which they are passed to renderScreen.
                val navigationAction12 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        11,
                    )
                }
                val navigationAction13 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        12,
                    )
                }
                CardScreens.renderScreen(
                    null,
                    navigateTo = navigationAction12,
                    onBackNavigationClick = navigationAction13,
                )
            }

            7 -> {
                // This is the widest branch: six callbacks drawn from three wrapper classes. The
                // account screen receives NavigationAction 13 through 16, NavigationResultHandler
                // 0 and NavigationHandler 1.
                val navigationAction14 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        13,
                    )
                }
                val navigationAction15 = remember(navigator) {
                    NavigationResultHandler(
                        navigator,
                        0,
                    )
                }
                val navigationAction16 = remember(navigator) {
                    NavigationHandler(
                        navigator,
                        1,
                    )
                }
                val navigationAction17 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        14,
                    )
                }
                val navigationAction18 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        15,
                    )
                }
                val navigationAction19 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        16,
                    )
                }
                // Each named parameter receives the wrapper declared for it above. onShowResult is
                // the only NavigationResultHandler here and onTermsClick the only
                // NavigationHandler.
                AccountScreen(
                    null,
                    navigateTo = navigationAction14,
                    onShowResult = navigationAction15,
                    onTermsClick = navigationAction16,
                    onLoggedOut = navigationAction17,
                    onExitApp = navigationAction18,
                    onBackupDataClick = navigationAction19,
                )
            }

            8 -> {
                // The value is read fresh on every composition and passed unchanged as the
                // modifier of AuthNavGraph.
                val modifier = c_2.c
                val navigationAction20 = remember(navigator) {
                    // The four auth callbacks alternate between result and entry wrappers:
                    // NavigationResultHandler 1 and 2 for legal and change-password,
                    // NavigationEntryHandler 0 and 1 for help and success.
                    NavigationResultHandler(
                        navigator,
                        1,
                    )
                }
                val navigationAction21 = remember(navigator) {
                    NavigationEntryHandler(
                        navigator,
                        0,
                    )
                }
                val navigationAction22 = remember(navigator) {
                    NavigationEntryHandler(
                        navigator,
                        1,
                    )
                }
                val navigationAction23 = remember(navigator) {
                    NavigationResultHandler(
                        navigator,
                        2,
                    )
                }
                AuthNavGraph(
                    modifier = modifier,
                    onOpenLegal = navigationAction20,
                    onOpenHelp = navigationAction21,
                    onSuccess = navigationAction22,
                    onOpenChangePassword = navigationAction23,
                )
            }

            9 -> {
                // This branch follows the same pattern as case 8 with the next numbers: result
                // handlers 3 and 4, entry handlers 2 and 3, plus NavigationAction 24 for opening
                // the terms.
                val navigationAction24 = remember(navigator) {
                    NavigationResultHandler(
                        navigator,
                        3,
                    )
                }
                val navigationAction25 = remember(navigator) {
                    NavigationEntryHandler(
                        navigator,
                        2,
                    )
                }
                val navigationAction26 = remember(navigator) {
                    NavigationEntryHandler(
                        navigator,
                        3,
                    )
                }
                val navigationAction27 = remember(navigator) {
                    NavigationResultHandler(
                        navigator,
                        4,
                    )
                }
                val navigationAction28 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        24,
                    )
                }
                // The innerPadding is passed as null; every other argument is a remembered wrapper
                // built above.
                ScreenHelpers.LoginRoute(
                    innerPadding = null,
                    onRegisterClick = navigationAction24,
                    onResetPasswordClick = navigationAction25,
                    onLoginSuccess = navigationAction26,
                    onOpenImportantHints = navigationAction27,
                    onOpenTerms = navigationAction28,
                )
            }

            10 -> {
                // NavigationHandler 3 and 4 back settings and password, NavigationEntryHandler 4
                // backs reset-password, and NavigationAction 25 backs the legal link.
                val navigationAction29 = remember(navigator) {
                    NavigationHandler(
                        navigator,
                        3,
                    )
                }
                val navigationAction30 = remember(navigator) {
                    NavigationHandler(
                        navigator,
                        4,
                    )
                }
                val navigationAction31 = remember(navigator) {
                    NavigationEntryHandler(
                        navigator,
                        4,
                    )
                }
                val navigationAction32 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        25,
                    )
                }
                LoginScreen(
                    innerPadding = null,
                    onOpenSettings = navigationAction29,
                    onNavigateToPassword = navigationAction30,
                    onNavigateToResetPassword = navigationAction31,
                    onNavigateToLegal = navigationAction32,
                )
            }

            11 -> {
                // The public login screen takes two callbacks: NavigationHandler 5 for register
                // and NavigationAction 26 for reset-password.
                val navigationAction34 = remember(navigator) {
                    NavigationHandler(
                        navigator,
                        5,
                    )
                }
                val navigationAction35 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        26,
                    )
                }
                PublicLoginScreen(
                    innerPadding = null,
                    onRegisterClick = navigationAction34,
                    onResetPasswordClick = navigationAction35,
                )
            }

            12 -> {
                // This is the only NavigationArgsHandler in the file, and it backs registration
                // success. Sign-in uses NavigationAction 27 and the OTP-unavailable info uses
                // NavigationResultHandler 5.
                val navigationAction37 = remember(navigator) {
                    NavigationArgsHandler(
                        navigator,
                        1,
                    )
                }
                val navigationAction38 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        27,
                    )
                }
                val navigationAction39 = remember(navigator) {
                    NavigationResultHandler(
                        navigator,
                        5,
                    )
                }
                RegistrationScreen(
                    innerPadding = null,
                    onSuccess = navigationAction37,
                    onSignIn = navigationAction38,
                    onOpenOtpUnavailableInfo = navigationAction39,
                )
            }

            13 -> {
                // NavigationHandler 6 drives sign-in and NavigationAction 28 drives the terms
                // link; NavigationAction 28 is the highest NavigationAction selector used in this
                // file.
                val navigationAction40 = remember(navigator) {
                    NavigationHandler(
                        navigator,
                        6,
                    )
                }
                val navigationAction41 = remember(navigator) {
                    NavigationAction(
                        navigator,
                        28,
                    )
                }
                RegisterScreen.showRegisterScreen(
                    innerPadding = null,
                    onSignInClick = navigationAction40,
                    onTermsClick = navigationAction41,
                )
            }

            14 -> {
                // The email is decoded from the ResetPasswordRoute arguments on every composition,
                // not remembered. It is passed to EmailTopBar only as its initial value.
                val email = backStackEntry.decodeRoute<ResetPasswordRoute>().email
                val navigationAction42 = remember(navigator) {
                    // The back action is NavigationCallback 5. NavigationCallback numbers in this
                    // file are not in case order; for example, case 21 uses 0 to 3.
                    NavigationCallback(
                        navigator,
                        5,
                    )
                }
                EmailTopBar(
                    initialEmail = email,
                    onBackClick = navigationAction42,
                )
            }

            15 -> {
                // Success and OTP-unavailable info use NavigationCallback 6 and 7, following on
                // from the 5 used by the reset-password branch.
                val navigationAction43 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        6,
                    )
                }
                val navigationAction44 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        7,
                    )
                }
                SetPasswordScreen.SetPasswordScreen(
                    null,
                    onSuccess = navigationAction43,
                    onOpenOtpUnavailableInfo = navigationAction44,
                )
            }

            16 -> {
                // The profile content combines NavigationCallback 12 and 13 with NavigationHandler
                // 10 for exiting the app.
                val navigationAction45 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        12,
                    )
                }
                val navigationAction46 = remember(navigator) {
                    NavigationHandler(
                        navigator,
                        10,
                    )
                }
                val navigationAction47 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        13,
                    )
                }
                Content(
                    null,
                    navigateTo = navigationAction45,
                    onExitApp = navigationAction46,
                    onLoggedOut = navigationAction47,
                )
            }

            17 -> {
                // The content argument is read from the ImportantHintsRoute decoded from this
                // entry.
                val content = backStackEntry.decodeRoute<ImportantHintsRoute>().content
                // The stored text is URL-decoded as UTF-8 before display, for example
                // "Read%20this+now" becomes "Read this now". A malformed escape such as "%G1"
                // makes URLDecoder throw IllegalArgumentException during composition. This
                // decoding runs again on each recomposition because it is not wrapped in remember.
                val content2 = URLDecoder.decode(
                    content,
                    "UTF-8",
                )
                val navigationAction48 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        14,
                    )
                }
                AppTopBar(
                    content = content2,
                    navigationAction = navigationAction48,
                )
            }

            18 -> {
                // navigateTo uses NavigationCallback 15 and back uses NavigationCallback 16.
                val navigationAction49 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        15,
                    )
                }
                val navigationAction50 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        16,
                    )
                }
                viewModelScreen(
                    null,
                    navigateTo = navigationAction49,
                    onBackNavigationClick = navigationAction50,
                )
            }

            19 -> {
                // The personalize screen takes four callbacks. Previous and checkout use
                // NavigationCallback 17 and 18, and next and back use NavigationHandler 11 and 12.
                val navigationAction51 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        17,
                    )
                }
                val navigationAction52 = remember(navigator) {
                    NavigationHandler(
                        navigator,
                        11,
                    )
                }
                val navigationAction53 = remember(navigator) {
                    NavigationHandler(
                        navigator,
                        12,
                    )
                }
                val navigationAction54 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        18,
                    )
                }
                PersonalizeScreen(
                    state = null,
                    onPrevious = navigationAction51,
                    onNextClick = navigationAction52,
                    onBackNavigationClick = navigationAction53,
                    onNavigateToCheckout = navigationAction54,
                )
            }

            20 -> {
                // The image list comes from the GiftPreviewRoute decoded from this entry and is
                // passed straight through; only the back action gets a wrapper.
                val images = backStackEntry.decodeRoute<GiftPreviewRoute>().images
                val navigationAction55 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        19,
                    )
                }
                ButtonHelper.showImages(
                    images = images,
                    onBackClick = navigationAction55,
                )
            }

            21 -> {
                // The search screen wires six callbacks. navigateTo, cart, share-card and
                // gift-preview use NavigationCallback 0 to 3, back uses NavigationResultHandler 6,
                // and logout uses NavigationHandler 8.
                val navigationAction56 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        0,
                    )
                }
                val navigationAction57 = remember(navigator) {
                    NavigationResultHandler(
                        navigator,
                        6,
                    )
                }
                val navigationAction58 = remember(navigator) {
                    NavigationHandler(
                        navigator,
                        8,
                    )
                }
                val navigationAction59 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        1,
                    )
                }
                val navigationAction60 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        2,
                    )
                }
                val navigationAction61 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        3,
                    )
                }
                SearchScreen(
                    null,
                    navigateTo = navigationAction56,
                    onBackNavigationClick = navigationAction57,
                    onLoggedOut = navigationAction58,
                    onCart = navigationAction59,
                    onShareCard = navigationAction60,
                    onGiftPreview = navigationAction61,
                )
            }

            22 -> {
                // The four cart callbacks are all NavigationCallback wrappers, numbered 21 to 24
                // in parameter order. The navController parameter receives a wrapper object as
                // well, not a controller.
                val navigationAction62 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        21,
                    )
                }
                val navigationAction63 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        22,
                    )
                }
                val navigationAction64 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        23,
                    )
                }
                val navigationAction65 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        24,
                    )
                }
                CartScreen(
                    state = null,
                    onBackNavigationClick = navigationAction62,
                    onRemoveItem = navigationAction63,
                    onCleanupClick = navigationAction64,
                    navController = navigationAction65,
                )
            }

            23 -> {
                // LocalViewModelStoreOwner.current is nullable. When no owner is in scope, this
                // branch throws IllegalStateException rather than continuing without one.
                val viewModelStoreOwner = LocalViewModelStoreOwner.current
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // hiltViewModel scopes CheckoutViewModel to that owner, so recompositions get the
                // same instance for as long as the owner keeps it.
                val configurationAction = hiltViewModel<CheckoutViewModel>(viewModelStoreOwner)
                val navigationAction66 = remember(navigator) {
                    // Back and navigate use NavigationResultHandler 8 and 9, and navController
                    // uses NavigationCallback 28.
                    NavigationResultHandler(
                        navigator,
                        8,
                    )
                }
                val navigationAction67 = remember(navigator) {
                    NavigationResultHandler(
                        navigator,
                        9,
                    )
                }
                val navigationAction68 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        28,
                    )
                }
                PaymentSheetScreen(
                    viewModel = configurationAction,
                    onBackClick = navigationAction66,
                    onNavigateTo = navigationAction67,
                    navController = navigationAction68,
                )
            }

            24 -> {
                // Same null check as case 23: a missing ViewModelStoreOwner ends this composition
                // with IllegalStateException.
                val viewModelStoreOwner = LocalViewModelStoreOwner.current
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // This branch mirrors case 23 but obtains BusinessCheckoutViewModel. It also uses
                // its own selectors: result handlers 10 and 11 and NavigationCallback 29, in place
                // of 8, 9 and 28.
                val configurationAction2 = hiltViewModel<BusinessCheckoutViewModel>(viewModelStoreOwner)
                val navigationAction69 = remember(navigator) {
                    NavigationResultHandler(
                        navigator,
                        10,
                    )
                }
                val navigationAction70 = remember(navigator) {
                    NavigationResultHandler(
                        navigator,
                        11,
                    )
                }
                val navigationAction71 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        29,
                    )
                }
                PaymentSheetScreen(
                    viewModel = configurationAction2,
                    onBackClick = navigationAction69,
                    onNavigateTo = navigationAction70,
                    navController = navigationAction71,
                )
            }

            25 -> {
                // The route is decoded once, and both fields are read from that single instance,
                // so companyOrder and showCardLimitHint always come from the same arguments.
                val shopCheckoutSuccess = backStackEntry.decodeRoute<ShopCheckoutSuccess>()
                val companyOrder = shopCheckoutSuccess.companyOrder
                val showCardLimitHint = shopCheckoutSuccess.showCardLimitHint
                val navigationCommand = remember(navigator) {
                    // NavigationCommand selectors 0 to 5 appear only in cases 25 to 28. This
                    // branch takes 0 for the expenses callback and 1 for the orders callback.
                    NavigationCommand(
                        navigator,
                        0,
                    )
                }
                val navigationCommand2 = remember(navigator) {
                    NavigationCommand(
                        navigator,
                        1,
                    )
                }
                AmountLabel(
                    companyOrder = companyOrder,
                    showCardLimitHint = showCardLimitHint,
                    onNavigateToExpenses = navigationCommand,
                    navigateToOrders = navigationCommand2,
                )
            }

            26 -> {
                // The cart overview uses NavigationCommand 2 and 3 for back and cleanup and
                // NavigationHandler 13 for item removal.
                val navigationAction72 = remember(navigator) {
                    NavigationCommand(
                        navigator,
                        2,
                    )
                }
                val navigationAction73 = remember(navigator) {
                    NavigationHandler(
                        navigator,
                        13,
                    )
                }
                val navigationAction75 = remember(navigator) {
                    NavigationCommand(
                        navigator,
                        3,
                    )
                }
                CartOverviewScreen(
                    innerPadding = null,
                    onBackNavigationClick = navigationAction72,
                    onRemoveItem = navigationAction73,
                    onCleanupClick = navigationAction75,
                )
            }

            27 -> {
                // onBackClick is passed as null, so NavigationCommand 4 behind navigateTo is the
                // only callback this screen receives.
                val navigationCommand3 = remember(navigator) {
                    NavigationCommand(
                        navigator,
                        4,
                    )
                }
                QrCodeScreen(
                    onBackClick = null,
                    navigateTo = navigationCommand3,
                )
            }

            28 -> {
                // Built the same way as case 27, with NavigationCommand 5. The back callback is
                // again null.
                val navigationCommand4 = remember(navigator) {
                    NavigationCommand(
                        navigator,
                        5,
                    )
                }
                ErrorScreen(
                    onBackClick = null,
                    navigateTo = navigationCommand4,
                )
            }

            else -> {
                // Any screenIndex outside 0 to 28, including negative values, lands here and shows
                // the location search screen. Its back action uses NavigationCallback 20 and the
                // location click uses NavigationResultHandler 7.
                val navigationAction76 = remember(navigator) {
                    NavigationCallback(
                        navigator,
                        20,
                    )
                }
                val navigationAction77 = remember(navigator) {
                    NavigationResultHandler(
                        navigator,
                        7,
                    )
                }
                LocationSearchScreen(
                    null,
                    onBackNavigationClick = navigationAction76,
                    onLocationClick = navigationAction77,
                )
            }
        }
    }

    // Restores the typed route of this entry from its arguments.
    private inline fun <reified T : Any> NavBackStackEntry.decodeRoute(): T {
        // A missing arguments bundle is replaced with an empty Bundle, so the decoding call is
        // never handed null.
        val arguments = arguments ?: Bundle()
        // Each argument name declared on the destination is mapped to its NavType. The names come
        // from the destination's declaration, not from the bundle's contents. For example, a
        // destination declaring email gives a one-entry map from "email" to that argument's type.
        val typeMap = destination.arguments.mapValues { it.value.type }
        // serializer<T>() needs a reified type, which is why this helper is inline with reified T.
        // The serializer, bundle and type map are passed together, and the call's result is
        // returned as T.
        return a_2.b(serializer<T>(), arguments, typeMap)
    }
}
