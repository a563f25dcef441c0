/*
 * Kotlin suspend function seen from Java: the extra Continuation resumes with Unit once processing
 * of the Intent completes.
 */
package app.notifications;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface IntentProcessor {
    Object processFromContext(Context context, Intent intent, Continuation<? super Unit> continuation);
}
