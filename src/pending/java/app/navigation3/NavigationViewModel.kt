/*
 * Keeps the navigation UI state in one MutableStateFlow, which DeepLinkProcessor also writes
 * directly. Two collectors started in init keep the login flag in line with the token flow and the
 * welcome-screen flag in line with a stored preference. onEvent applies UI events to the same
 * state. A deep link is processed in a launched coroutine, so its back stack arrives after onEvent
 * has returned.
 */
package app.navigation3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.TrackingListener
import app.auth.session.PreferencesFlowProvider
import app.content.CommandBuilder
import app.content.LoadingState
import app.content.ToastMessage
import app.content.ToastType
import app.selmenix.ui.ComposeUiHelpers
import app.logging.LoggerHolder
import app.tracking.AutoTrackingListenerImpl
import app.ui.Visibility
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NavigationViewModel(
    val dataStore: DataStore<Preferences>,
    private val getToken: PreferencesFlowProvider
) : ViewModel(), TrackingListener by AutoTrackingListenerImpl() {

    /**
     * Starts logged out, with no welcome screen, an empty back stack and the bottom bar hidden,
     * until the collectors and events below change it.
     */
    val uiState = MutableStateFlow(
        MainContentDataState(
            operationState = LoadingState.IDLE,
            isUserLoggedIn = false,
            errorQueue = CommandBuilder(ArrayList()),
            true,
            showWelcomeScreen = false,
            backStack = emptyList(),
            bottomBarVisibility = Visibility.GONE
        )
    )

    init {
        viewModelScope.launch {
            // The user counts as logged in while the latest token emitted is non-null.
            getToken().collect { token ->
                uiState.update { state ->
                    state.copy(isUserLoggedIn = token != null)
                }
            }
        }

        // The map body runs for its side effect on each preference emission, because launchIn
        // collects the flow in viewModelScope.
        dataStore.data.map {
            // A missing key counts as not shown, so the welcome screen appears until the flag is
            // stored as true.
            val welcomeScreenShown = it[KEYS.WELCOME_SCREEN_SHOWN] == true
            uiState.update { state ->
                state.copy(showWelcomeScreen = !welcomeScreenShown)
            }
        }.launchIn(viewModelScope)
    }

    fun onEvent(event: ComposeUiHelpers) {
        when (event) {
            OnAccountDeleted -> {
                val toastMessage = ToastMessage(ToastType.SUCCESS)
                val errorQueue = uiState.value.errorQueue
                // The queue is changed in place, so a copy holding the same object would equal the
                // current state, and StateFlow skips values equal to its current one.
                errorQueue.messages.add(toastMessage)
                // passing through an empty queue makes the state flow emit the mutated queue again
                uiState.value = uiState.value.copy(errorQueue = CommandBuilder(ArrayList()))
                uiState.value = uiState.value.copy(errorQueue = errorQueue)
            }

            DismissWelcomeScreen -> {
                // The flag is hidden in memory at once. The stored flag written next makes the
                // init collector keep it false on later emissions.
                uiState.value = uiState.value.copy(showWelcomeScreen = false)
                viewModelScope.launch {
                    dataStore.edit { preferences ->
                        preferences[KEYS.WELCOME_SCREEN_SHOWN] = true
                    }
                }
            }

            OnRemoveHeadFromQueue -> {
                try {
                    val newQueue = uiState.value.errorQueue
                    // Any exception from removing the head is logged, and the two assignments
                    // below are then skipped.
                    newQueue.removeFirst()
                    uiState.value = uiState.value.copy(errorQueue = CommandBuilder(ArrayList()))
                    uiState.value = uiState.value.copy(errorQueue = newQueue)
                } catch (e: Exception) {
                    LoggerHolder.log(e.message)
                }
            }

            is OnDeeplink -> {
                // A null link clears the back stack, just as OnDeeplinkHandled does.
                if (event.deeplink == null) {
                    LoggerHolder.log()
                    uiState.update { state ->
                        state.copy(
                            backStack = emptyList()
                        )
                    }
                } else {
                    // The processor runs in viewModelScope, so its update lands after this call
                    // returns. It is dropped if the view model is cleared first.
                    viewModelScope.launch {
                        DeepLinkProcessor(link = event.deeplink, navigationViewModel = this@NavigationViewModel).process()
                    }
                }
            }

            OnDeeplinkHandled -> {
                uiState.update { state ->
                    state.copy(
                        backStack = emptyList()
                    )
                }
            }

            is ToggleBottomBarVisibility -> {
                val visibility = event.route
                when {
                    // A null route leaves the bar as it is. Otherwise, enabled selects VISIBLE and
                    // anything else selects GONE.
                    visibility == null -> Unit
                    visibility.enabled -> {
                        uiState.value = uiState.value.copy(
                            bottomBarVisibility = Visibility.VISIBLE
                        )
                    }

                    else -> {
                        uiState.value = uiState.value.copy(
                            bottomBarVisibility = Visibility.GONE
                        )
                    }
                }
            }
        }
    }

}
