/*
 * Describes a maintenance window with optional texts and start and end dates.
 */
package com.norvilio.core.entities.domain

import org.joda.time.DateTime

data class MaintenanceConfig(
    val description: String? = null,
    val startDate: DateTime? = null,
    val endDate: DateTime? = null,
    val maintenance: Boolean = false,
    val title: String? = null
) {
    /**
     * True only if the flag is set and now lies strictly between start and end; a null date gives
     * false.
     */
    val isMaintenanceActive
        get(): Boolean = maintenance && startDate?.isBeforeNow == true &&
            endDate?.isAfterNow == true

}
