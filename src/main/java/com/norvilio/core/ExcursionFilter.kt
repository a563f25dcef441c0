/*
 * Pairs an order direction and a title with one of three criteria: city, name or distance.
 */
package com.norvilio.core

data class ExcursionFilter(
    val order: FilterOrder,
    val title: String,
    val filterType: FilterType
) {
    enum class FilterType {
        CITY, NAME, DISTANCE
    }
}
