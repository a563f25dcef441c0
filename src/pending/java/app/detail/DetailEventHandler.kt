/*
 * Routes one untyped callback argument to the detail view model: kind 0 casts it to TokenInfo and
 * saves a token, and any other kind casts it to WebTrackingData for tracking.
 */
package app.detail

import com.norvilio.auth.domain.TokenInfo
import app.analytics.WebTrackingData
import app.analytics.WebTrackingEvent

class DetailEventHandler(
    private val store: DetailViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when {
            kind == 0 -> {
                // An argument of the wrong type throws ClassCastException here.
                val param = p1 as TokenInfo
                store.handleEvent(SaveTokenEvent(param))
            }
            else -> {
                val param = p1 as WebTrackingData
                store.trackEvent(WebTrackingEvent(param))
            }
        }
    }
}
