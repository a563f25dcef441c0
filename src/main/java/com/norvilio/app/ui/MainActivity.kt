/*
 * Runs the app's single screen host: the activity registers a connection observer, starts push and
 * the payment SDK, and composes MainContent with the network state, the collected AppConfig, a
 * permission callback and the latest intent. The intent is held in Compose state, so a new one
 * from onNewIntent restarts MainContent's effect, which sends its URI to the view model.
 * MainContent acts on whatever deeplinkNavigations the view model exposes, then reports them
 * handled. checkDestination runs whenever the login flag or the tracked destination changes,
 * redirecting between PreLogin and MyCard. When config is present, a maintenance screen and an
 * update dialog are composed after the scaffold.
 */
package com.norvilio.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import account.data.DatabaseSession
import app.navigation3.ComponentActivityBase
import com.norvilio.app.push.PushModel
import com.norvilio.core.connectivity.ConnectionManager
import com.norvilio.core.permissions.PermissionManager
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.stripe.android.PaymentConfiguration
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.entities.domain.AppConfig
import com.norvilio.core.permissions.PermissionRequest
import com.norvilio.navigation.RouteNew
import com.norvilio.navigation.getNavRoute
import com.norvilio.app.R
import com.norvilio.app.ui.navigation.navigateTopLevelClear
import com.norvilio.ui_core.components.AppDialog
import com.norvilio.ui_core.components.DefaultScreenUI
import timber.log.Timber

/**
 * The app's one activity (ComponentActivityBase is the base Hilt generates for it). It shows
 * MainContent with the network state, the remote AppConfig, the permission check and the deep link
 * of the intent it was started (or later reached) with, and starts push and the payment SDK.
 */
class MainActivity : ComponentActivityBase() {
    /**
     * Hilt injects these fields in super.onCreate, so onCreate may use them only after that call.
     */
    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var pushModel: PushModel

    /**
     * Built when the activity is constructed; onCreate adds it as a lifecycle observer, and its
     * checkPermission is handed down to the screens as a plain callback.
     */
    private val permissionManager = PermissionManager(this)
    /**
     * Created lazily, on first read inside setContent.
     */
    private val databaseSession by lazy { DatabaseSession() }
    /**
     * Compose state, so each assignment recomposes setContent and restarts the LaunchedEffect
     * keyed on deeplink in MainContent.
     */
    private var deeplink by mutableStateOf<Intent?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(permissionManager)
        // Paired with the unregister call in onDestroy.
        connectionManager.registerConnectionObserver(this)
        pushModel.initOnesignal()
        // Stripe's servers can't be reached here: any publishable key of the test kind will do.
        PaymentConfiguration.init(applicationContext, STRIPE_PUBLISHABLE_KEY)
        // The launch intent is the first deeplink; later ones arrive through onNewIntent.
        deeplink = intent
        // Asks for the push permission once the activity is created (again after each return).
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) { pushModel.requestPushPermissionIfNeeded() }
        }
        setContent {
            AlnoRioTheme {
                // While the session state holds null, MainContent treats the server version as 0
                // and composes neither the maintenance screen nor the update dialog.
                val config by databaseSession.state.collectAsState()
                MainContent(
                    networkState = connectionManager.networkState.value,
                    config = config,
                    checkPermission = permissionManager::checkPermission,
                    deeplink = deeplink,
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this newest intent, not the launch one.
        setIntent(intent)
        deeplink = intent
    }

    /**
     * Unregisters before super.onDestroy, matching the registration made after super.onCreate.
     */
    override fun onDestroy() {
        connectionManager.unregisterConnectionObserver(this)
        super.onDestroy()
    }

    private companion object {
        const val STRIPE_PUBLISHABLE_KEY = "pk_test_alnorio"
    }
}

/**
 * Hosts navigation, bottom bar and error queue; the view model holds login, welcome and deeplink
 * state, and local remembered state tracks the destination and the update dialog.
 */
@Composable
fun MainContent(
    viewModel: MainContentViewModel = hiltViewModel(),
    networkState: NetworkState,
    config: AppConfig?,
    checkPermission: (PermissionRequest) -> Unit,
    deeplink: Intent?,
) {
    val context = LocalContext.current
    val navController = rememberNavController()
    val currentBackStackEntry by navController.currentBackStackEntryAsState()

    // The State object itself is passed to createMainContent, so the screens and the delegate
    // below read and write one holder.
    val currentDestinationState = remember { mutableStateOf<RouteNew?>(null) }
    var currentDestination: RouteNew? by currentDestinationState
    var showUpdate by remember { mutableStateOf(false) }
    var updateDismissed by remember { mutableStateOf(false) }

    // A missing config or update block gives 0, and 0 > installed code is false for any
    // non-negative code; with server code 42 and installed 40, showUpdate becomes true.
    val versionCode: Int = config?.appUpdateConfig?.versionCode ?: 0
    val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    //if the server version is higher we have an update
    showUpdate = versionCode > pInfo.versionCode
    // For priority 1 the dismissed flag is cleared on every composition, so a dismissal does not
    // stay in effect.
    if (config?.appUpdateConfig?.updatePriority == 1) {
        updateDismissed = false
    }

    val mainState = viewModel.state.collectAsState()
    val systemUiController = rememberSystemUiController()
    systemUiController.setStatusBarColor(color = Color.Transparent)
    systemUiController.statusBarDarkContentEnabled = true

    // popUpTo Welcome inclusive removes any Welcome entry already on the stack, so it is never
    // stacked twice.
    LaunchedEffect(key1 = mainState.value.showWelcomeScreen) {
        if (mainState.value.showWelcomeScreen) {
            navController.navigate(RouteNew.Welcome) {
                popUpTo(RouteNew.Welcome::class) {
                    inclusive = true
                }
            }
        }
    }

    // Reruns the redirect rules each time the login flag flips.
    LaunchedEffect(key1 = mainState.value.isUserLoggedIn) {
        Timber.d("isUserLoggedIn: ${mainState.value.isUserLoggedIn}")
        checkDestination(navController, currentDestination, mainState)
    }

    // Track the current nav destination
    LaunchedEffect(key1 = currentBackStackEntry) {
        // Entries whose route getNavRoute cannot resolve leave currentDestination unchanged; the
        // inequality check skips writing an equal value.
        currentBackStackEntry?.let {
            it.getNavRoute()?.let { route ->
                if (currentDestination != route) {
                    Timber.d("currentDestination changed to $route")
                    currentDestination = route
                }
            }
        }
    }

    LaunchedEffect(key1 = currentDestination) {
        // Bottom bar visibility is taken from the back stack entry's route, then the redirect
        // rules run for the new destination.
        viewModel.onTriggerEvent(MainContentEvents.ToggleBottomBarVisibility(currentBackStackEntry?.getNavRoute()))
        checkDestination(navController, currentDestination, mainState)
    }

    // Check for deeplink navigations
    LaunchedEffect(mainState.value.deeplinkNavigations) {
        // Entries run in list order; OnDeeplinkHandled is sent only after all of them, and an
        // empty list sends nothing.
        if (mainState.value.deeplinkNavigations.isNotEmpty()) {
            for (route in mainState.value.deeplinkNavigations) {
                Timber.d("Route Deeplink: $route")
                when (route) {
                    is DeeplinkNavigations.BottomBarNavigation -> {
                        navController.navigateTopLevelClear(route.route)
                    }

                    is DeeplinkNavigations.RouteNavigation -> {
                        navController.navigate(route.route)
                    }

                    is DeeplinkNavigations.Browser -> {
                        // From API 33 the selector, an https URI with an empty host, limits the
                        // match to apps that handle browsable https links, while the real URI
                        // travels in the main intent.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val selectorIntent = Intent()
                                .setAction(Intent.ACTION_VIEW)
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                                .setData(Uri.fromParts("https", "", null))

                            val browserIntent = Intent()
                                .setAction(Intent.ACTION_VIEW)
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                                .setData(route.uri)
                            browserIntent.selector = selectorIntent
                            context.startActivity(browserIntent)

                        } else {
                            // Before API 33 the main-selector intent targets the app-browser
                            // category, and the URI is set as its data.
                            val browserIntent = Intent.makeMainSelectorActivity(
                                Intent.ACTION_MAIN,
                                Intent.CATEGORY_APP_BROWSER
                            )
                            browserIntent.data = route.uri

                            context.startActivity(browserIntent)
                        }

                    }
                }
            }
            viewModel.onTriggerEvent(MainContentEvents.OnDeeplinkHandled)
        }
    }

    // Pass the incoming deeplink uri to the view model
    LaunchedEffect(deeplink) {
        Timber.d("handle deeplink")
        // An intent without data, or none at all, still sends OnDeeplink with null; this also runs
        // on first composition for the launch intent.
        val uri = deeplink?.data
        viewModel.onTriggerEvent(
            MainContentEvents.OnDeeplink(deeplink = uri?.toString())
        )
    }

    DefaultScreenUI(
        queue = mainState.value.errorQueue,
        onRemoveHeadFromQueue = { viewModel.onTriggerEvent(MainContentEvents.OnRemoveHeadFromQueue) },
    ) {
        // createMainContent returns a function of the scaffold's padding, which is invoked here
        // with it.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            bottomBar = {
                MainContentBottomBar(
                    navController = navController,
                    state = mainState,
                )
            },
            content = {
                createMainContent(
                    navController = navController,
                    viewModel = viewModel,
                    networkState = networkState,
                    checkPermission = checkPermission,
                    state = mainState,
                    context = context,
                    currentDestination = currentDestinationState
                )(it)
            }
        )
    }
    // Both overlays exist only while config is non-null; the maintenance flag is checked to be
    // true before maintenance is read with !!.
    config?.let {
        //show maintenance screen if maintenance is active
        if (config.maintenance?.isMaintenanceActive == true) {
            MaintenanceScreen(config = config.maintenance!!)
        }
        // Priority 0 gets a cancel label; any other priority passes an empty string. Cancel sets
        // updateDismissed, which remember keeps across recompositions, and dismissing outside the
        // dialog changes nothing.
        if (showUpdate && !updateDismissed) {
            AppDialog(
                title = stringResource(id = R.string.app_update_dialog_label_title),
                posButtonTitle = stringResource(id = R.string.app_update_dialog_button_update),
                negButtonTitle = if (config.appUpdateConfig?.updatePriority == 0) {
                    stringResource(id = R.string.general_button_cancel)
                } else {
                    ""
                },

                onPosButtonClicked = {

                    val url = "http://play.google.com/store/apps/details?id=com.example.membercard"
                    navController.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url),
                        )
                    )
                },
                onNegButtonClicked = { updateDismissed = true },
                onDismissRequest = {
                    /* nothing happens on dismiss */
                }
            )
        }
    }
}

/**
 * Decides to which screen the nav should navigate based on the current sate / reqs of the anonymous
 * user.
 * */
private fun checkDestination(
    navController: NavHostController,
    currentDestination: RouteNew?,
    mainState: State<MainContentDataState>,
) {
    // Checks run in order: welcome plus PreLogin returns at once, loading holds navigation, then
    // the two login redirects, otherwise nothing.
    Timber.d("checkDestination: dest=${currentDestination}, isUserLoggedId=${mainState.value.isUserLoggedIn}")
    //don't bring the user in this screens
    if (mainState.value.showWelcomeScreen && currentDestination is RouteNew.PreLogin) return
    //no change in nav until the progress bar loading is stopped
    if (mainState.value.progressBarState == ProgressBarState.Loading) {
        Timber.d("checkDestination: Loading")
    }

    else if (mainState.value.isUserLoggedIn && currentDestination is RouteNew.PreLogin) {
        // Example: on PreLogin with token T and logged in, any MyCard entry is popped, MyCard(T)
        // is pushed and PreLogin is removed, so back does not return to PreLogin.
        Timber.d("checkDestination: Prelogin but logged in -> MyCard")

        //user is logged in -> prelogin should redirect to card screen
        //clear the navigation stack up to and including the card route
        navController.popBackStack<RouteNew.MyCard>(inclusive = true)

        navController.navigate(RouteNew.MyCard(currentDestination.inviteVerificationToken)) {
            popUpTo(RouteNew.PreLogin::class) {
                inclusive = true
            }
        }
    }

    else if (!mainState.value.isUserLoggedIn && currentDestination is RouteNew.MyCard) {
        Timber.d("checkDestination: MyCard bu not logged in -> PreLogin")

        //card screen cannot be displayed if user is not logged in
        navController.navigate(RouteNew.PreLogin()) {
            // Removing MyCard inclusive keeps back from returning to the card while logged out.
            popUpTo(RouteNew.MyCard::class) {
                inclusive = true
            }
        }
    }

    else {
        Timber.d("checkDestination - no special handling")
    }
}
