package com.norvilio.mycard.purchases.list

/**
 * Pagination state of the purchases list.
 */
enum class ListState {
    /**
     * Only one value holds at a time; ERROR is a separate state from PAGINATION_EXHAUST.
     */
    IDLE, LOADING, PAGINATION_EXHAUST, ERROR
}
