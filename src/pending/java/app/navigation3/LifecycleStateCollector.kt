/*
 * Runs the block each time the activity reaches the created state and cancels it below that state;
 * the call suspends until the activity is destroyed.
 */
package app.navigation3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norvilio.app.ui.MainActivity

internal class LifecycleStateCollector(
    private val activity: MainActivity
) {
    suspend operator fun invoke(block: suspend () -> Unit) {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            block()
        }
    }
}
