/*
 * A view model that uses paramsRetriever to read a nullable string, a string and an optional
 * tracking screen from saved state. It publishes the two strings as ParamsState and reports the
 * screen to tracking when one is present.
 */
package viewmodel

import uistate.ParamsState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.TrackingListener
import app.core.TaggedHolder
import app.linkstate.ClearAllAction
import com.norvilio.core.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableStateFlow

open class ParamsViewModel(
    savedStateHandle: SavedStateHandle,
    val paramsRetriever: (SavedStateHandle) -> Triple<String?, String, TrackingScreen?>,
) : ViewModel(), TrackingListener by TaggedHolder(5) {

    val _state = MutableStateFlow(ParamsState("", ""))

    /**
     * The secondary constructor defaults the retriever to ClearAllAction(3).
     */
    constructor(savedStateHandle: SavedStateHandle) : this(savedStateHandle, ClearAllAction(3))

    init {
        val result = paramsRetriever(savedStateHandle)
        val (param1, param2, trackingScreen) = result

        var previous: ParamsState?
        var next: ParamsState
        // The compare-and-set loop retries if the value changed between the read and the write.
        // The triple's second value fills ParamsState's first field, and its first value, with
        // null turned into an empty string, fills the second field.
        do {
            previous = _state.value
            next = ParamsState(param2, param1 ?: "")
        } while (!_state.compareAndSet(previous, next))

        // No tracking call is made when the retriever returns a null screen.
        trackingScreen?.let { trackScreen(it) }
    }
}
