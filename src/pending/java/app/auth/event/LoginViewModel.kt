/*
 * Exposes a PreLoginStore to the UI as a ViewModel. The store is built once from the
 * PreLoginFullscreen route read out of the saved state. State, side effects, intents and tracking
 * calls are then forwarded to it unchanged.
 */
package app.auth.event

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.TrackingListener
import app.auth.session.CheckEmailLoginable
import app.auth.session.FetchStringUseCase
import app.selmenix.ui.NavArgResolver
import app.logger.TrackingEvent
import app.navigation.route.BaseRoute
import app.navigation.route.PreLoginFullscreen
import app.navigation2.NavArgTypeAdapter
import com.norvilio.core.tracking.TrackingScreen
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.StateFlow

class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    checkEmailLoginable: CheckEmailLoginable,
    requestOTP: FetchStringUseCase
) : ViewModel(), ViewModelContract, TrackingListener {

    private val store: PreLoginStore = run {
        // The route carries a nullable BaseRoute argument that needs its own nav type
        val typeMap = mapOf(typeOf<BaseRoute?>() to NavArgTypeAdapter(true, 4))
        // The as cast throws if the resolved route is not a PreLoginFullscreen, which aborts the
        // ViewModel's construction.
        val route = NavArgResolver.toRoute(savedStateHandle, PreLoginFullscreen::class, typeMap) as PreLoginFullscreen
        PreLoginStore(checkEmailLoginable, requestOTP, PreLoginArgs(route.destination))
    }

    /**
     * Read once at construction, so state and sideEffects() always hand out these same flow
     * instances.
     */
    private val stateFlow = store.state

    private val sideEffectFlow = store.sideEffects

    override val state: StateFlow<PreLoginDataState>
        get() = stateFlow

    override fun trackEvent(trackingEvent: TrackingEvent) {
        store.trackEvent(trackingEvent)
    }

    override fun trackScreen(trackingScreen: TrackingScreen) {
        store.trackScreen(trackingScreen)
    }

    override fun dispatch(event: LoginIntent) {
        store.dispatch(event)
    }

    /**
     * Returns the cached flow rather than reading store.sideEffects on each call.
     */
    override fun sideEffects() = sideEffectFlow
}
