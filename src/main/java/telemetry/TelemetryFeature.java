/*
 * Three telemetry feature constants; their declaration order fixes each ordinal.
 */
package telemetry;

public enum TelemetryFeature {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
