/*
 * Kotlin suspend function seen from Java, handling an opened notification Intent for an Activity
 * and resuming the Continuation with Unit.
 */
package app.notifications;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationOpenHandler {
    Object handleHMSNotificationOpenIntent(Activity activity, Intent intent, Continuation<? super Unit> continuation);
}
