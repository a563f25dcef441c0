/*
 * Adapts PreLoginStore to an Android ViewModel. The injected constructor reads the typed route
 * from SavedStateHandle, takes its successDestination, and builds the store with the email-check
 * and OTP interactors. State, side effects, events and tracking calls all forward to that one
 * store, which holds the logic.
 */
package com.norvilio.auth.ui.prelogin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import com.norvilio.auth.interactors.CheckEmailLoginable
import com.norvilio.auth.interactors.RequestOTP
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackingEvent
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.navigation.RouteNew
import com.norvilio.navigation.navtypes.RouteNavType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class FullScreenPreLoginViewModel(
    private val store: PreLoginStore
) : ViewModel(), PreLoginViewModelInterface, Trackable {

    /**
     * Hilt uses this constructor, while the primary one takes a ready store directly.
     */
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        checkEmailLoginable: CheckEmailLoginable,
        requestOTP: RequestOTP
    ) : this(
        PreLoginStore(
            checkEmailLoginable = checkEmailLoginable,
            requestOTP = requestOTP,
            routeData = PreLoginStore.RouteData(
                successDestination = savedStateHandle.toRoute<RouteNew.PreLoginFullscreen>(
                    typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
                ).successDestination,
            )
        )
    )

    /**
     * This is the store's own flow, so UI collectors see its updates directly.
     */
    override val state: StateFlow<PreLoginDataState> = store.state

    override val sideEffects: SharedFlow<PreLoginSideEffect> = store.sideEffects

    override fun onTriggerEvent(event: PreLoginEvents) {
        store.onTriggerEvent(event)
    }

    override fun trackEvent(trackingEvent: TrackingEvent) {
        store.trackEvent(trackingEvent)
    }

    override fun trackScreen(trackingScreen: TrackingScreen) {
        store.trackScreen(trackingScreen)
    }
}
