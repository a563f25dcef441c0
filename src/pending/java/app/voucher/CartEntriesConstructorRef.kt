package app.voucher

/** Suspending constructor reference to [CartEntriesHolder]. */
val CART_ENTRIES_CONSTRUCTOR: suspend (Map<String, CartItemValue.Entries>, Map<String, CartItemValue.Entries>) -> CartEntriesHolder =
    ::CartEntriesHolder
