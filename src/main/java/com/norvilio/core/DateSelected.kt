/*
 * Marks which end of a date range is being picked.
 */
package com.norvilio.core

enum class DateSelected {
    DATE_FROM,
    DATE_UNTIL
}
