/*
 * Log severities ordered from NONE to VERBOSE, so each level's ordinal grows with verbosity.
 */
package app.logging

enum class LogLevel2 {
    NONE,
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE,
    ;

    companion object {
        /**
         * Looks up a level by ordinal, so 4 gives INFO; any value outside 0 to 6 throws an index
         * exception.
         */
        @JvmStatic
        fun fromInt(order: Int): LogLevel2 = LogLevel2.values().get(order)
    }
}
