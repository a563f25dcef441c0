/*
 * Contract for capturing the last location and reading or setting a coarse flag.
 */
package app.location;

public interface LocationTracker {
    void captureLastLocation();

    boolean getLocationCoarse();

    void setLocationCoarse(boolean coarse);
}
