/*
 * Declares three asynchronous operations, each completing through a Kotlin Continuation and
 * returning Object; one takes an int, the others a String.
 */
package app.notify;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationSummaryHandler {
    Object clearNotificationOnSummaryClick(String str, Continuation<? super Unit> continuation);

    Object updatePossibleDependentSummaryOnDismiss(int i, Continuation<? super Unit> continuation);

    Object updateSummaryNotificationAfterChildRemoved(String str, boolean z, Continuation<? super Unit> continuation);
}
