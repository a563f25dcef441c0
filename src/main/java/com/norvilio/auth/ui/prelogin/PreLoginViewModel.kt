/*
 * Hilt-created ViewModel for the pre-login screen that owns a PreLoginStore and forwards
 * everything to it. The injected constructor reads the navigation arguments from the
 * SavedStateHandle and builds the store; the primary constructor takes a ready store. State and
 * side-effect flows are the store's own instances, exposed with read-only types, and events and
 * tracking calls are passed straight through.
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
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.typeOf

@HiltViewModel
class PreLoginViewModel(
    private val store: PreLoginStore,
) : ViewModel(), PreLoginViewModelInterface, Trackable {

    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        checkEmailLoginable: CheckEmailLoginable,
        requestOTP: RequestOTP,
    ) : this(
        createStore(
            savedStateHandle = savedStateHandle,
            checkEmailLoginable = checkEmailLoginable,
            requestOTP = requestOTP,
        )
    )

    override val state: StateFlow<PreLoginDataState> = store.state
    override val sideEffects: SharedFlow<PreLoginSideEffect> = store.sideEffects

    override fun onTriggerEvent(event: PreLoginEvents) {
        store.onTriggerEvent(event)
    }

    /**
     * Tracking is handled by the TrackableImpl the store delegates to, not by this class.
     */
    override fun trackEvent(trackingEvent: TrackingEvent) {
        store.trackEvent(trackingEvent)
    }

    override fun trackScreen(trackingScreen: TrackingScreen) {
        store.trackScreen(trackingScreen)
    }

    companion object {
        /**
         * Lives in the companion so it can be called in the constructor delegation, before the
         * instance exists.
         */
        private fun createStore(
            savedStateHandle: SavedStateHandle,
            checkEmailLoginable: CheckEmailLoginable,
            requestOTP: RequestOTP,
        ): PreLoginStore {
            savedStateHandle.toRoute<RouteNew.PreLogin>(
                typeMap = mapOf(typeOf<RouteNew?>() to RouteNavType())
            )

            return PreLoginStore(
                checkEmailLoginable = checkEmailLoginable,
                requestOTP = requestOTP,
                routeData = PreLoginStore.RouteData(
                    successDestination = null
                )
            )
        }
    }
}
