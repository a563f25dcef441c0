package app.voucher

/** Suspending constructor reference to [Triple] for three flags. */
val BOOLEAN_TRIPLE_CONSTRUCTOR: suspend (Boolean, Boolean, Boolean) -> Triple<Boolean, Boolean, Boolean> =
    ::Triple
