/*
 * Screen-level ViewModel that resolves the pre-login route arguments from the saved state, builds
 * an AuthViewModel and delegates everything to it. State, effects, intents and tracking calls all
 * pass straight through, so the wrapper keeps no state of its own and both objects expose the same
 * flow instances.
 */
package prelogin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.TrackingListener
import app.auth.session.CheckEmailLoginable
import app.auth.session.FetchStringUseCase
import app.selmenix.ui.NavArgResolver
import app.logger.TrackingEvent
import app.navigation.route.BaseRoute
import app.navigation.route.PreLogin
import app.navigation2.NavArgTypeAdapter
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.navobjs.MyCardTokens
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.typeOf

class AuthScreenViewModelImpl(savedStateHandle: SavedStateHandle, checkEmailLoginable: CheckEmailLoginable, requestOTP: FetchStringUseCase) : ViewModel(), AuthScreenViewModel, TrackingListener {

    val store: AuthViewModel
    val mutableState: MutableStateFlow<PreLoginDataState>
    val events: MutableSharedFlow<Any>

    init {
        val routeData = NavArgResolver.resolve(savedStateHandle, PreLogin::class, mapOf(typeOf<BaseRoute?>() to NavArgTypeAdapter(true, 4), typeOf<MyCardTokens?>() to NavArgTypeAdapter(true, 1)))
        store = AuthViewModel(checkEmailLoginable, requestOTP, RouteData(null))
        // Sharing the store's flows, not copies of them, means updates made inside the store reach
        // collectors of this wrapper.
        mutableState = store.mutableState
        events = store.events
    }

    /**
     * Declared after the init block because initializers run in textual order; placed above it,
     * mutableState would not yet be assigned.
     */
    override val state: StateFlow<PreLoginDataState> = mutableState

    override fun trackEvent(trackingEvent: TrackingEvent) { store.trackEvent(trackingEvent) }

    override fun trackScreen(trackingScreen: TrackingScreen) { store.trackScreen(trackingScreen) }

    override fun dispatch(event: LoginIntent) { store.dispatch(event) }

    override val effects: MutableSharedFlow<Any>
        get() = events
}
