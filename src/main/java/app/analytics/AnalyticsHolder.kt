/*
 * Holds one FirebaseAnalytics instance so other code can share it.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsHolder(val analytics: FirebaseAnalytics)
