/*
 * Captures a ConstraintLayout scope's current constraints as a RawConstraintSet on each call by
 * cloning the scope's container object. Until both states hold a set, the capture goes into start
 * and end. After that, it goes to the channel.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class ConstraintSetSync(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val rawConstraintSet = RawConstraintSet(constraintSet = scope.containerObject.clone())
        // The first set seeds both states; later sets are sent through the channel.
        if (start.value != null && end.value != null) {
            channel.trySend(rawConstraintSet)
        } else {
            start.value = rawConstraintSet
            // The end state reuses the same instance just stored in start.
            end.value = start.value
        }
    }
}
