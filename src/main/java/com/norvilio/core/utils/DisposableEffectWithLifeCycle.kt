/*
 * Bridges a lifecycle owner's events to Compose callbacks. One observer is registered on the
 * current owner while the caller stays composed, and each event is forwarded to the action stored
 * for it.
 */
package com.norvilio.core.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Runs the matching action for each lifecycle event of the composition's owner while the caller
 * is composed. The latest actions passed are the ones run.
 */
@Composable
fun DisposableEffectWithLifeCycle(
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
    onDestroy: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // rememberUpdatedState lets the observer read each new lambda without re-registering when the
    // caller recomposes.
    val currentOnCreate by rememberUpdatedState(onCreate)
    val currentOnStart by rememberUpdatedState(onStart)
    val currentOnResume by rememberUpdatedState(onResume)
    val currentOnPause by rememberUpdatedState(onPause)
    val currentOnStop by rememberUpdatedState(onStop)
    val currentOnDestroy by rememberUpdatedState(onDestroy)

    // Keyed on the owner, so a new owner removes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> currentOnCreate()
                Lifecycle.Event.ON_START -> currentOnStart()
                Lifecycle.Event.ON_RESUME -> currentOnResume()
                Lifecycle.Event.ON_PAUSE -> currentOnPause()
                Lifecycle.Event.ON_STOP -> currentOnStop()
                Lifecycle.Event.ON_DESTROY -> currentOnDestroy()
                else -> {}
            }
        }
        // A newly added observer receives the events that bring it up to the owner's current
        // state, so composing under a resumed owner runs onCreate, onStart and onResume right
        // away.
        lifecycleOwner.lifecycle.addObserver(observer)
        // After removal no further actions run, so onDestroy fires only if the owner is destroyed
        // while the caller is still composed.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
