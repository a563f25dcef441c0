/*
 * Logs a Firebase screen_view event that carries the given name as its screen name, writing the
 * name to the debug log first.
 */
package com.norvilio.core.tracking

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import timber.log.Timber

class TrackScreenUseCase(
    private val firebaseAnalytics: FirebaseAnalytics
) {
    operator fun invoke(screenName: String) {
        Timber.d("track screen: ${screenName}")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        }
    }
}
