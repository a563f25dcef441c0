/*
 * Declares hooks for reporting influence-open, opened and received events.
 */
package app.tracking;

public interface AnalyticsTracker {
    void trackInfluenceOpenEvent();

    void trackOpenedEvent(String id, String data);

    void trackReceivedEvent(String id, String data);
}
