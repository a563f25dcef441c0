/*
 * Decodes QR code text from navigation arguments and exposes it, together with the toolbar title,
 * as ViewState.
 */
package viewmodel

import uistate.ViewState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.TrackingListener
import app.core.TaggedHolder
import app.selmenix.ui.NavArgResolver
import app.navigation.route.QrCode
import java.net.URLDecoder
import kotlinx.coroutines.flow.MutableStateFlow

class QrCodeViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel(), TrackingListener by TaggedHolder(5) {

    val _state = MutableStateFlow(ViewState("", ""))

    init {
        // Rebuilds the typed QrCode route from saved state with no custom argument types; the cast
        // throws if another type comes back.
        val params = NavArgResolver.toRoute(
            savedStateHandle,
            QrCode::class,
            emptyMap(),
        ) as QrCode
        // URLDecoder turns both %20 and + into a space, so a literal + in the code must arrive as
        // %2B.
        var text = URLDecoder.decode(params.qrCode, "UTF-8")

        var previous: ViewState?
        var next: ViewState
        // Same compare-and-set retry; the toolbar title goes first and the decoded text second.
        do {
            previous = _state.value
            next = ViewState(params.toolbarTitle, text)
        } while (!_state.compareAndSet(previous, next))
    }
}
