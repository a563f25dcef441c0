/*
 * Defines a closed set of tracking events, each passing a fixed name string to the base
 * constructor. Shop events add a total sum and a list of per-item Bundles. A web event instead
 * takes its name from the data it wraps. Being sealed, the hierarchy lets when-expressions over it
 * be exhaustive.
 */
package com.norvilio.core.tracking

import android.os.Bundle

sealed class TrackingEvent(val name: String) {
    data class OpenActivityDetail(val title: String?) : TrackingEvent("activityDetail")
    data object FilterPressed: TrackingEvent("filterPressed")
    /**
     * Shop event names are snake_case strings, unlike the camelCase names above.
     */
    sealed class ShopTrackingEvent(name: String) : TrackingEvent(name) {
        abstract val sum: Double
        abstract val itemArgs: List<Bundle>

        data class ViewItem(override val sum: Double, override val itemArgs: List<Bundle>): ShopTrackingEvent("view_item")
        data class AddToCart(override val sum: Double, override val itemArgs: List<Bundle>): ShopTrackingEvent("add_to_cart")
        data class BeginCheckout(override val sum: Double, override val itemArgs: List<Bundle>): ShopTrackingEvent("begin_checkout")
        data class AddPaymentInfo(override val sum: Double, override val itemArgs: List<Bundle>): ShopTrackingEvent("add_payment_info")
        data class ViewCart(override val sum: Double, override val itemArgs: List<Bundle>): ShopTrackingEvent("view_cart")
        data class AddShippingInfo(override val sum: Double, override val itemArgs: List<Bundle>): ShopTrackingEvent("add_shipping_info")
        /**
         * Purchase is the only shop event that also carries a transaction id.
         */
        data class Purchase(val transactionId: String, override val sum: Double, override val itemArgs: List<Bundle>): ShopTrackingEvent("purchase")
    }


    /**
     * The name is read from webTrackingData.event once, at construction, so it varies per
     * instance.
     */
    data class WebTrackingEvent(val webTrackingData: WebTrackingData) : TrackingEvent(webTrackingData.event)
}
