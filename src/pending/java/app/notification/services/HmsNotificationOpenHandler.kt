/*
 * Forwards an HMS notification-open intent, together with the activity that received it, to the
 * object held in a shared Ref.
 */
package app.notification.services

import app.notifications.b_2
import android.content.Intent
import com.onesignal.NotificationOpenedActivityHMS
import kotlin.jvm.internal.Ref

internal class HmsNotificationOpenHandler(
    private val serviceRef: Ref.ObjectRef<Any?>,
    private val activity: NotificationOpenedActivityHMS,
    private val intent: Intent
) {
    /**
     * serviceRef.element must already hold a b_2 when this runs; a null or any other value makes
     * the cast throw.
     */
    suspend fun handle() {
        (serviceRef.element as b_2).handleHMSNotificationOpenIntent(
            activity, intent
        )
    }
}
