/*
 * Fills a BundleBuilder with the Firebase parameters for one tracking event, and an integer kind
 * picks the layout. Kind 0 writes purchase fields, kind 1 writes voucher fields, and any other
 * kind writes the generic card fields. An instance is itself a function of BundleBuilder, so it
 * can be passed wherever such a builder function is expected.
 */
package app.analytics

import bundle.BundleBuilder
import app.logger.TrackingEvent

class EventParamsBuilder(val event: TrackingEvent, val kind: Int) : (BundleBuilder) -> Unit {
    override fun invoke(builder: BundleBuilder) {
        // kind and the event's class must agree. For example, kind 0 with a ViewCartEvent fails
        // its cast with ClassCastException.
        when (kind) {
            0 -> (event as PurchaseEvent).let {
                builder.param(com.google.firebase.analytics.FirebaseAnalytics.Param.TRANSACTION_ID, it.transactionId)
                // Currency is always EUR here and in the card branch, and tax and shipping are
                // always sent as 0.0.
                builder.param(com.google.firebase.analytics.FirebaseAnalytics.Param.CURRENCY, "EUR")
                builder.param(com.google.firebase.analytics.FirebaseAnalytics.Param.VALUE, it.sum)
                // Item bundles are converted to an array, because the ITEMS parameter takes an
                // array of Bundles.
                builder.param(
                    com.google.firebase.analytics.FirebaseAnalytics.Param.ITEMS,
                    it.itemArgs.toTypedArray(),
                )
                builder.param(com.google.firebase.analytics.FirebaseAnalytics.Param.TAX, 0.0)
                builder.param(com.google.firebase.analytics.FirebaseAnalytics.Param.SHIPPING, 0.0)
            }
            1 -> {
                // This flag is written before the cast, so it is already in the builder if the
                // cast then fails.
                builder.param("redeem_voucher", 1L)
                (event as RedeemVoucherEvent).let {
                    builder.param("voucher_product", it.voucherProduct)
                    builder.param("voucher_value", it.voucherValue)
                }
            }
            else -> (event as CardEvent).let {
                builder.param(com.google.firebase.analytics.FirebaseAnalytics.Param.CURRENCY, "EUR")
                builder.param(com.google.firebase.analytics.FirebaseAnalytics.Param.VALUE, it.sum)
                builder.param(
                    com.google.firebase.analytics.FirebaseAnalytics.Param.ITEMS,
                    it.itemArgs.toTypedArray(),
                )
            }
        }
    }
}
