/*
 * Callback contract for subscription additions, changes and removals. Each callback receives the
 * Identifiable subscription, and changes also receive a j_2 event.
 */
package app.subscriptions;

import app.account2.Identifiable;

import com.onesignal.common.modeling.j_2;

public interface SubscriptionObserver {
    void onSubscriptionAdded(final Identifiable subscription);

    void onSubscriptionChanged(final Identifiable subscription, final j_2 event);

    void onSubscriptionRemoved(final Identifiable subscription);
}
