/*
 * Sets visible when show is true; otherwise resets focusState only while visible is set, and never
 * clears visible here.
 */
package app.activities.filter

import app.payment.FormController
import app.ui.compose2.MutableState

class FocusResetJob(
    val show: Boolean,
    val focusState: FormController,
    val visible: MutableState<Boolean>,
) {
    suspend fun run() {
        if (show) visible.value = true
        else if (visible.value) FormController.reset(focusState)
    }
}
