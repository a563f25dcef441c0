/*
 * Takes one of two roles, chosen by mode: mode 0 returns a DisposeCallback as the effect's
 * cleanup, while other modes expect a Boolean, forward it as a BooleanAction and set the shared
 * flag to true when it is false.
 */
package app.actions

import Y.d0_2
import app.effects.DisposeCallback
import app.logger.AppLogger

class BooleanStateHandler(
    private val viewModel: ExcursionViewModel,
    private val stateFlow: d0_2<Boolean>,
    private val mode: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        if (mode == 0) {
            // Used as a DisposableEffect body: returns the cleanup for the effect
            return DisposeCallback(10, viewModel, stateFlow)
        }
        val enabled = value as Boolean
        AppLogger.log()
        viewModel.onEvent(ExcursionDataAction.BooleanAction(enabled))
        if (!enabled) {
            stateFlow.value = true
        }
        return Unit
    }
}
