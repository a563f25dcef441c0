/*
 * Wraps a no-argument function as an ActionListener that passes each onAction call to it; hashCode
 * follows the wrapped function.
 */
package app.selmenix.ui

import app.brand.ActionListener

class ActionAdapter(
    val function: () -> Unit,
) : ActionListener {
    override fun onAction() {
        function()
    }

    // Adapters wrapping the same function are equal.
    override fun equals(other: Any?): Boolean =
        other is ActionAdapter && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
