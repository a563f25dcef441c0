/*
 * Flips a boolean MutableState and then marks a PopupState as dirty, packaged as a no-argument
 * function object that holds both.
 */
package app.layout.chain

import app.popup.PopupState
import app.state.MutableState

class ToggleStateLambda(
    val state: MutableState<Boolean>,
    val owner: PopupState,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        // The index selects a branch, but every branch, the else included, runs the same two
        // statements.
        when (index) {
            0 -> {
                // Each call inverts the current value, so repeated calls alternate: false becomes
                // true, and a second call returns it to false.
                state.value = !state.value
                // dirty is set after the flip on every call and is never cleared here; resetting
                // it is left to code that holds the PopupState.
                owner.dirty = true
            }
            1 -> {
                state.value = !state.value
                owner.dirty = true
            }
            2 -> {
                state.value = !state.value
                owner.dirty = true
            }
            3 -> {
                state.value = !state.value
                owner.dirty = true
            }
            4 -> {
                state.value = !state.value
                owner.dirty = true
            }
            5 -> {
                state.value = !state.value
                owner.dirty = true
            }
            6 -> {
                state.value = !state.value
                owner.dirty = true
            }
            7 -> {
                state.value = !state.value
                owner.dirty = true
            }
            8 -> {
                state.value = !state.value
                owner.dirty = true
            }
            9 -> {
                state.value = !state.value
                owner.dirty = true
            }
            else -> {
                state.value = !state.value
                owner.dirty = true
            }
        }
    }
}
