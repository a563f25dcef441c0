/*
 * Asks the given activity's pushModel to request push permission when it is needed.
 */
package app.navigation3

import com.norvilio.app.ui.MainActivity

class PushModelInitializer(
    private val activity: MainActivity,
) {
    suspend fun initialize() {
        activity.apply {
            pushModel.requestPushPermissionIfNeeded()
        }
    }
}
