/*
 * Pairs a display title with a value of any type T.
 */
package com.norvilio.core.entities.domain

data class ToggleTabItem<T>(
    val title: String,
    val type: T
)
