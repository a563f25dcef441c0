/*
 * Two singleton directions, ascending or descending, so that when checks over them can be
 * exhaustive.
 */
package com.norvilio.core

sealed class FilterOrder{
    object Ascending: FilterOrder()
    object Descending: FilterOrder()
}
