/*
 * Holds a swappable millisecond clock, defaulting to system time.
 */
package app.lifecycle

internal object ClockMillis {
    var instance: () -> Long = System::currentTimeMillis

}
