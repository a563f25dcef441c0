/*
 * Captures a copy of the constraint layout's current container as a constraint set. On first use
 * it seeds both the start and end states with it; later snapshots are queued on a channel.
 */
package com.norvilio.mycard.registercard

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

private class ConstraintSnapshotUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet?>,
) : Function0<Unit> {

    override fun invoke() {
        val it: RawConstraintSet =
            RawConstraintSet(scope.containerObject.clone())
        // The first snapshot fills both slots with the same object. After that, both slots are set
        // and every new snapshot goes to the channel instead.
        if (start.value == null || end.value == null) {
            start.value = it
            end.value = start.value
        } else {
            channel.trySend(it)
        }
    }
}
