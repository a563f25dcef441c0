/*
 * Pairs a log level with its message text as one immutable event value.
 */
package app.logging

data class OneSignalLogEvent(
    val level: LogLevel2,
    val entry: String,
)
