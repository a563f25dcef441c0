/*
 * Forwards each of the six main lifecycle events to its own action, reading that action from its
 * holder's value only when the event arrives, then invoking it.
 */
package app.flow

import Y.d0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleActionObserver(
    private val onCreateAction: d0_2<() -> Unit>,
    private val onStartAction: d0_2<() -> Unit>,
    private val onResumeAction: d0_2<() -> Unit>,
    private val onPauseAction: d0_2<() -> Unit>,
    private val onStopAction: d0_2<() -> Unit>,
    private val onDestroyAction: d0_2<() -> Unit>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_ANY is the only other event and falls to the empty else branch, so nothing runs for
        // it.
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreateAction.value.invoke()
            Lifecycle.Event.ON_START -> onStartAction.value.invoke()
            Lifecycle.Event.ON_RESUME -> onResumeAction.value.invoke()
            Lifecycle.Event.ON_PAUSE -> onPauseAction.value.invoke()
            Lifecycle.Event.ON_STOP -> onStopAction.value.invoke()
            Lifecycle.Event.ON_DESTROY -> onDestroyAction.value.invoke()
            else -> {}
        }
    }
}
