/*
 * Holds the state of one drag in a reorderable list. Kind 0 of DispatchLambda fills targetItem and
 * sets both indices to the touched item's index. finishDrag reports a move when the indices
 * differ, then resets everything.
 */
package app.ui

import kotlinx.coroutines.channels.Channel

class DragReorderState(
    val id: Int,
    val stateList: F.F_2,
    val onMove: (Int, Int) -> Unit,
    val onMovedDuringDrag: (Int, Int) -> Unit,
) {
    /**
     * Capacity 0 makes this a rendezvous channel: each send waits until a receiver takes the
     * value.
     */
    val dragChannel: Channel<Unit> = Channel(0)
    var targetItem: F.k? = null
    val dragOffset: Y.h0_2 = Y.d_2.z(0f)
    val fromIndex: Y.l0_2 = Y.d_2.C(null)
    val toIndex: Y.l0_2 = Y.d_2.C(null)

    fun finishDrag() {
        // The callback fires only when both indices are set and differ, such as from 2 to 5.
        // Moving from 3 to 3 fires nothing. All fields are reset afterwards in either case.
        val index = this.fromIndex.value as Int?
        val index2 = this.toIndex.value as Int?
        if (index != null && index2 != null && index != index2) {
            this.onMovedDuringDrag.invoke(
                index,
                index2
            )
        }
        this.targetItem = null
        this.toIndex.value = null
        this.fromIndex.value = null
        this.dragOffset.w(0f)
    }
}
