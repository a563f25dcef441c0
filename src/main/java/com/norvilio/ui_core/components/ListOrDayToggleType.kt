/*
 * Names the two choices, list or day, that the toggle switches between.
 */
package com.norvilio.ui_core.components

/**
 * Tab types of the list-or-day SelectionToggle.
 */
enum class ListOrDayToggleType {
    LIST,
    DAY,
}
