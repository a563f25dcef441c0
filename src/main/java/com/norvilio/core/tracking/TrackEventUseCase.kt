/*
 * Sends analytics events to Firebase through three overloads. One takes a parameter-builder
 * lambda, one takes a string map, and one takes web tracking events whose arguments are typed per
 * value. Each overload writes the event and its parameters to the debug log before logging it to
 * Firebase.
 */
package com.norvilio.core.tracking

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.logEvent
import timber.log.Timber

class TrackEventUseCase(
    private val firebaseAnalytics: FirebaseAnalytics
) {
    /**
     * log Event as String
     * with the parameters set by [builder]
     */
    operator fun invoke(
        event: String,
        builder: ParametersBuilder.() -> Unit
    ) {
        val paramsBuilder = ParametersBuilder()
        // The lambda runs twice: once here to fill a throwaway bundle for the debug log, and again
        // inside logEvent for the real parameters.
        builder.invoke(paramsBuilder)
        Timber.d("trackEvent: $event with params ${paramsBuilder.bundle}")
        firebaseAnalytics.logEvent(event) {
            builder(this)
        }
    }

    operator fun invoke(
        event: String,
        eventParams: Map<String, String?>?
    ) {
        val params = eventParams?.entries?.joinToString(";", "[", "]") { "${it.key}=${it.value}" }
        Timber.d("trackEvent: $event with params $params")
        val params2 = Bundle().apply {
            // A null map gives an empty bundle, and a null value is stored under its key as a null
            // string.
            eventParams?.entries?.forEach {
                putString(it.key, it.value)
            }
        }
        firebaseAnalytics.logEvent(event, params2)
    }

    operator fun invoke(
        event: TrackingEvent.WebTrackingEvent,
    ) {
        val webTrackingData = event.webTrackingData
        val params = webTrackingData.arguments?.entries?.joinToString(
            separator = ";",
            prefix = "[",
            postfix = "]"
        ) {
            "${it.key}=${it.value}"
        }
        Timber.d("trackEvent: ${event.name} with params $params")

        val params2 = Bundle().apply {
            webTrackingData.arguments?.entries?.forEach {
                val value = it.value as String
                // numeric values are sent as ints, everything else as strings
                try {
                    // Values such as 3.5, or numbers outside the Int range, fail toInt and are
                    // stored as strings.
                    putInt(it.key, value.toInt())
                } catch (e: Exception) {
                    putString(it.key, value)
                }
            }
        }
        firebaseAnalytics.logEvent(event.name, params2)
    }
}
