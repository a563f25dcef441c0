/*
 * Wraps a no-argument action as a link click listener; each click runs the action, whatever kind
 * holds.
 */
package app.activities.filter

import app.text.styles.Event
import app.text.styles.LinkClickListener

class ActionAdapter(val kind: Int, val action: () -> Unit) : LinkClickListener {
    override fun onClick(event: Event) {
        when (kind) {
            0 -> action()
            else -> action()
        }
    }
}
