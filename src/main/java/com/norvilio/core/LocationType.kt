/*
 * Three location roles, each carrying an integer id for lookup by key.
 */
package com.norvilio.core

enum class LocationType(val id: Int) {
    START_LOCATION(0),
    END_LOCATION(1),
    STOPOVER_LOCATION(2);

    companion object {
        /**
         * Keys other than 0 or 1, such as 7 or -1, fall back to STOPOVER_LOCATION.
         */
        fun getLocationSearchtypeByKey(key: Int): LocationType = when(key) {
            0 -> START_LOCATION
            1 -> END_LOCATION
            else -> STOPOVER_LOCATION
        }
    }
}
