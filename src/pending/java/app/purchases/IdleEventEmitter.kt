/*
 * Sends one Idle event through onEvent, but only when isEnabled currently holds true and the
 * observed list state is IDLE.
 */
package app.purchases

import Y.b1_2
import Y.d0_2

class IdleEventEmitter(private val isEnabled: b1_2<Boolean>, private val stateFlow: d0_2<PurchasesListState>, private val onEvent: (PurchasesEvent) -> Unit) {

    fun emit() {
        if (isEnabled.value && stateFlow.value.listState == ListState.IDLE) {
            onEvent(Idle)
        }
    }

}
