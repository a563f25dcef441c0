/*
 * Action whose only payload is a new ExcursionUi display state.
 */
package app.actions

import app.selmenix.ui.ExcursionUi

data class ChangeDisplayState (
    val displayState: ExcursionUi
) : Action()
