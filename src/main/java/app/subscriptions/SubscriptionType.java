/*
 * Three subscription channels; getEntries returns one EnumEntries list built from values() when
 * the class loads.
 */
package app.subscriptions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriptionType {
    EMAIL,
    SMS,
    PUSH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SubscriptionType> getEntries() {
        return $ENTRIES;
    }
}
