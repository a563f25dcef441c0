package app.voucher

import app.checkout.OrderItem
import app.checkout.VoucherDesign

/** Suspending constructor reference to [Triple]. */
val TRIPLE_CONSTRUCTOR: suspend (Int, VoucherDesign, OrderItem) -> Triple<Int, VoucherDesign, OrderItem> =
    ::Triple
