/*
 * Holds the QR code screen's state: on creation it reads the QrCode route, URL-decodes the code
 * and publishes it with the toolbar title through the state flow.
 */
package com.norvilio.ui_core.viewModels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import com.norvilio.core.tracking.Trackable
import com.norvilio.core.tracking.TrackableImpl
import com.norvilio.navigation.RouteNew
import com.norvilio.ui_core.dataStates.QrCodeDataState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class QrCodeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), Trackable by TrackableImpl() {

    val state = MutableStateFlow(QrCodeDataState())

    /**
     * Must stay below state, because Kotlin runs initializers in declaration order and state would
     * not yet be set otherwise.
     */
    init {
        getNavArguments()
    }

    /**
     * Get passed navigation arguments
     */
    private fun getNavArguments() {
        val qrCodeRoute = savedStateHandle.toRoute<RouteNew.QrCode>()
        val qrCode = qrCodeRoute.qrCode
        // Percent escapes are decoded, so "a%20b" becomes "a b"; a '+' also becomes a space.
        val decodedQrCode = URLDecoder.decode(qrCode, "UTF-8")
        state.update { it.copy(toolbarTitle = qrCodeRoute.toolbarTitle, qrCode = decodedQrCode) }
    }
}
