/*
 * Holds the main screen's UI state in one MutableStateFlow and keeps it current from three
 * sources: the token flow from GetToken (login status), the welcome-screen flag in DataStore, and
 * events routed through onTriggerEvent. Deeplinks are sorted by URI scheme and turned into an
 * ordered list of DeeplinkNavigations, which stays in state until OnDeeplinkHandled or a null
 * deeplink clears it. Error and toast messages live in a Queue that is mutated in place and then
 * republished. Bottom bar visibility follows each route's showBottomBar flag.
 */
package com.norvilio.app.ui

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvilio.app.R
import com.norvilio.app.deeplinking.Deeplink
import com.norvilio.app.domain.BottomBarState
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.auth.interactors.GetToken
import com.norvilio.auth.interactors.PreferenceKeys
import com.norvilio.core.ProgressBarState
import com.norvilio.core.Queue
import com.norvilio.core.UIComponent
import com.norvilio.core.Urls
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.navigation.RouteNew
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Trackable members are delegated to a TrackableImpl created with each view model instance.
 */
@HiltViewModel
class MainContentViewModel @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val getToken: GetToken,
) : ViewModel(), Trackable by TrackableImpl() {

    /**
     * Every handler writes a new copy of the state, except errorQueue, whose Queue instance is
     * mutated in place.
     */
    val state: MutableStateFlow<MainContentDataState> = MutableStateFlow(MainContentDataState())

    init {
        // Both collectors run in viewModelScope, so they stop when the view model is cleared.
        observeLoginState()

        dataStore.data.map { prereferences ->
            val showWelcomeScreen = prereferences[PreferenceKeys.SHOW_WELCOME_SCREEN] ?: true
            Timber.d("showWelcomeScreen: $showWelcomeScreen")
            state.value = state.value.copy(
                progressBarState = ProgressBarState.Idle,
                showWelcomeScreen = showWelcomeScreen
            )
        }.launchIn(viewModelScope)
    }

    fun onTriggerEvent(event: MainContentEvents) {
        when (event) {
            is MainContentEvents.OnAccountDeleted -> {
                onAccountDeleted()
            }

            MainContentEvents.DismissWelcomeScreen -> {
                dismissWelcomeScreen()
            }

            MainContentEvents.OnRemoveHeadFromQueue -> { removeHeadMessage() }

            is MainContentEvents.OnDeeplink -> {
                onDeeplink(event.deeplink)
            }

            MainContentEvents.OnDeeplinkHandled -> {
                // Emptying the list marks the pending navigations as consumed. onDeeplink(null)
                // performs the same reset.
                state.update { it.copy(deeplinkNavigations = listOf()) }
            }

            is MainContentEvents.ToggleBottomBarVisibility -> {
                // A null route leaves the bottom bar as it is.
                event.route?.let { updateBottomBarState(it) }
            }
        }

    }

    private fun observeLoginState() {
        viewModelScope.launch {
            // collectLatest cancels work for an older token when a newer one arrives. Each
            // emission that is handled rewrites only isUserLoggedIn.
            getToken.execute().collectLatest { result ->
                state.update {
                    it.copy(isUserLoggedIn = isUserLoggedIn(result))
                }
            }
        }
    }

    private fun appendToMessageQueue(uiComponent: UIComponent) {
        // The queue is mutated in place, so its identity does not change.
        val queue = state.value.errorQueue
        queue.add(uiComponent)
        // This is done to trigger recompose in the ui
        state.value = state.value.copy(errorQueue = Queue(mutableListOf()))
        state.value = state.value.copy(errorQueue = queue)
    }

    private fun removeHeadMessage() {
        // Any exception here, such as remove() having nothing to remove, is only logged. The state
        // is then left as it was.
        try {
            val queue = state.value.errorQueue
            queue.remove()
            // To update ui we use workaround
            // Create a new queue and copy
            state.value = state.value.copy(errorQueue = Queue(mutableListOf()))
            state.value = state.value.copy(errorQueue = queue)
        } catch (e: Exception) {
            Timber.d("Nothing to remove from DialogQueue")
        }
    }

    private fun onAccountDeleted() {
        // Shown as a success toast for 2500 ms through the same queue as other messages.
        appendToMessageQueue(
            UIComponent.Toast(
                titleResId = R.string.account_settings_alert_delete_account_success_label_message,
                showDuration = 2500L,
                type = UIComponent.Toast.ToastType.SUCCESS
            )
        )
    }

    private fun showBottomBar() {
        state.value = state.value.copy(bottomBarState = BottomBarState.VISIBLE)
    }

    private fun hideBottomBar() {
        state.value = state.value.copy(bottomBarState = BottomBarState.GONE)
    }

    private fun updateBottomBarState(route: RouteNew) {
        if (route.showBottomBar) {
            showBottomBar()
        } else {
            hideBottomBar()
        }
    }

    private fun onDeeplink(deeplink: String?) {
        // A null deeplink clears pending navigations at once, without launching a coroutine.
        if (deeplink == null) {
            Timber.d("Handle deeplink: reset")
            state.update { it.copy(deeplinkNavigations = listOf()) }
            return
        }

        viewModelScope.launch {
            val deeplinkUri = Uri.parse(deeplink)
            // The URI is handled 100 ms later in a coroutine, so the navigation list is set after
            // onDeeplink has returned.
            delay(100)
            Timber.d("Handle deeplink: $deeplinkUri")
            // Schemes other than these two fall through and leave state unchanged.
            when (deeplinkUri.scheme) {
                "noe-card" -> handleAlnoRioDeeplinks(deeplinkUri)
                "https" -> handleHttpsDeeplinks(deeplinkUri)
            }
        }

    }

    /**
     * The branches are tested in order and the first match wins. ResetPassword matches anywhere in
     * the path through contains, while the others need a prefix match. A null path fails every `==
     * true` check and ends in the final Browser branch, as does any unmatched path.
     */
    internal fun handleHttpsDeeplinks(deeplinkUri: Uri) {
        val path = deeplinkUri.path
        if (path?.contains(Deeplink.Https.ResetPassword.path) == true) {
            // isUserLoggedIn comes from observeLoginState. Until the token flow emits, the default
            // in MainContentDataState applies.
            if (!state.value.isUserLoggedIn) {
                Timber.d("deeplink reset password - not logged in -> open set password screen")
                // A missing verifyToken becomes an empty string, so navigation still happens.
                val verifyToken = deeplinkUri.getQueryParameter("verifyToken") ?: ""

                state.update {
                    it.copy(
                        deeplinkNavigations = listOf(
                            DeeplinkNavigations.RouteNavigation(RouteNew.SetPassword(verifyToken))
                        )
                    )
                }
            } else {
                Timber.d("deeplink reset password - logged in -> open my card screen")
                state.update {
                    it.copy(
                        deeplinkNavigations = listOf(
                            DeeplinkNavigations.BottomBarNavigation(RouteNew.MyCard())
                        )
                    )
                }
            }
        } else if (path?.startsWith(Deeplink.Https.ExcursionDetail.path) == true) {
            // The last path segment is taken as the excursion id. If there is none, nothing is
            // written and earlier navigations stay. Otherwise two entries are set: first the
            // Excursions tab, then the detail route on top of it.
            deeplinkUri.lastPathSegment?.let { excursionId ->
                state.update {
                    it.copy(
                        deeplinkNavigations = listOf(
                            DeeplinkNavigations.BottomBarNavigation(RouteNew.Excursions()),
                            DeeplinkNavigations.RouteNavigation(
                                RouteNew.ExcursionDetail(
                                    url = Urls.getDetailUrl(excursionId)
                                )
                            )
                        )
                    )
                }
            }
        } else if (path?.startsWith(Deeplink.Https.MyCard.path) == true) {
            // The token may be null and is passed on either way. The login check chooses between
            // MyCard and PreLogin.
            val token = deeplinkUri.getQueryParameter("token")
            state.update {
                it.copy(
                    deeplinkNavigations = listOf(
                        if(state.value.isUserLoggedIn)
                            DeeplinkNavigations.BottomBarNavigation(RouteNew.MyCard(inviteVerificationToken = token))
                        else
                            DeeplinkNavigations.BottomBarNavigation(RouteNew.PreLogin(inviteVerificationToken = token))
                    )
                )
            }
        } else if (path?.startsWith(Deeplink.Https.Excursions.path) == true) {
            state.update {
                it.copy(
                    deeplinkNavigations = listOf(
                        DeeplinkNavigations.BottomBarNavigation(RouteNew.Excursions())
                    )
                )
            }
        } else if (path?.startsWith(Deeplink.Https.LegacyAddCard.path) == true) {
            // This legacy path is not routed inside the app. The whole URI goes to the browser.
            state.update {
                it.copy(deeplinkNavigations = listOf(DeeplinkNavigations.Browser(deeplinkUri)))
            }
        } else if (path?.startsWith(Deeplink.Https.ExcursionsMap.path) == true) {
            state.update {
                it.copy(
                    deeplinkNavigations = listOf(
                        DeeplinkNavigations.BottomBarNavigation(RouteNew.Excursions())
                    )
                )
            }
        } else if (path?.startsWith(Deeplink.Https.Shop.path) == true) {
            state.update {
                it.copy(
                    deeplinkNavigations = listOf(
                        DeeplinkNavigations.BottomBarNavigation(RouteNew.ShopOverview)
                    )
                )
            }
        } else if (path?.startsWith(Deeplink.Https.LegacyRegistration.path) == true) {
            state.update {
                it.copy(deeplinkNavigations = listOf(DeeplinkNavigations.Browser(deeplinkUri)))
            }
        } else {
            // Fallback for every https path not matched above.
            state.update {
                it.copy(deeplinkNavigations = listOf(DeeplinkNavigations.Browser(deeplinkUri)))
            }
        }
    }

    /**
     * The custom scheme is dispatched on host, not path. A host matching none of the cases leaves
     * state unchanged.
     */
    internal fun handleAlnoRioDeeplinks(deeplinkUri: Uri) {
        Timber.d("Handle deeplink host: ${deeplinkUri.host}")
        val host = deeplinkUri.host
        when (host) {
            Deeplink.AlnoRio.Start.host -> {
                state.update { it.copy(deeplinkNavigations = listOf(DeeplinkNavigations.BottomBarNavigation(RouteNew.Start))) }
            }

            // Both hosts share one handling. With a "path" query parameter, the Excursions tab is
            // opened and then the detail for that path. Without it, only the tab is opened.
            Deeplink.AlnoRio.Excursions.host, Deeplink.AlnoRio.Excursion.host -> {
                deeplinkUri.getQueryParameter("path")?.let { path ->
                    state.update {
                        it.copy(
                            deeplinkNavigations = listOf(
                                DeeplinkNavigations.BottomBarNavigation(RouteNew.Excursions()),
                                DeeplinkNavigations.RouteNavigation(RouteNew.ExcursionDetail(url = Urls.getDetailUrl(path)))
                            )
                        )
                    }
                } ?: kotlin.run {
                    state.update {
                        it.copy(
                            deeplinkNavigations = listOf(
                                DeeplinkNavigations.BottomBarNavigation(RouteNew.Excursions())
                            )
                        )
                    }
                }
            }
            Deeplink.AlnoRio.InfoFav.host -> {
                state.update { it.copy(deeplinkNavigations = listOf(DeeplinkNavigations.BottomBarNavigation(RouteNew.Info))) }
            }
            Deeplink.AlnoRio.Shop.host -> {
                state.update { it.copy(deeplinkNavigations = listOf(DeeplinkNavigations.BottomBarNavigation(RouteNew.ShopOverview))) }
            }
            Deeplink.AlnoRio.MyCard.host -> {
                state.update { it.copy(deeplinkNavigations = listOf(DeeplinkNavigations.BottomBarNavigation(RouteNew.MyCard()))) }
            }
        }
    }

    private fun dismissWelcomeScreen() {
        // The in-memory flag is set first so the screen hides immediately. Saving to DataStore
        // happens afterwards, and the preferences collector in init then emits false as well.
        state.value = state.value.copy(showWelcomeScreen = false)
        viewModelScope.launch {
            dataStore.edit { preferences ->
                preferences[PreferenceKeys.SHOW_WELCOME_SCREEN] = false
            }
        }
    }

    /**
     * Any non-null TokenInfo counts as logged in. Its contents are not inspected.
     */
    internal fun isUserLoggedIn(tokenInfo: TokenInfo?): Boolean {
        return tokenInfo != null
    }
}
