/*
 * On each call, wraps a clone of the layout scope's container object in a raw constraint set. It
 * either seeds the start and end states with it or queues it on the channel.
 */
package com.norvilio.mycard.editcarddata

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlin.Unit
import kotlinx.coroutines.channels.Channel

class EditCardDataConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {

    override fun invoke() {

        val set = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later ones go through the channel.
        if (start.value != null && end.value != null) {
            // trySend does not suspend; if the channel cannot take the set, the set is dropped.
            channel.trySend(set)
        } else {
            start.value = set
            end.value = start.value
        }
    }
}
