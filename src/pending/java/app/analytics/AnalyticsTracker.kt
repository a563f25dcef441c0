/*
 * Logs named FirebaseAnalytics events whose parameters are filled in by a caller's lambda.
 */
package app.analytics

import bundle.BundleBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import logging.LoggerHolder
import java.util.Objects

class AnalyticsTracker(val analytics: FirebaseAnalytics) {

    fun event(event: String, builder: BundleBuilder.() -> Unit) {
        BundleBuilder().apply(builder)
            .also { Objects.toString(it.bundle) }
            .also { LoggerHolder.logger.log() }
        // The lambda runs a second time on a fresh builder, so it must give the same parameters on
        // every call.
        BundleBuilder().apply(builder)
            .also { analytics.logEvent(event, it.bundle) }
    }
}
