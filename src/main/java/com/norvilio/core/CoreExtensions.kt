/*
 * App-wide extension helpers: a preferences DataStore on Context, cent-to-euro and
 * minute-to-duration text, short date formatting, and route-based navigation with a Bundle.
 */
package com.norvilio.core

import android.content.Context
import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.norvilio.constants.Constants
import org.joda.time.DateTime

/**
 * The delegate keeps one DataStore per process for this file name.
 */
val Context.dataStore : DataStore<Preferences> by preferencesDataStore(name = "alnorio.settings")

/**
 * Treats the value as cents: 1234 gives "12.34", with the decimal separator of the default locale.
 */
fun Long.toEuroString(): String = String.format("%.2f", (this / 100f))
fun Int.toEuroString(): String = String.format("%.2f", (this / 100f))

fun formatToGermanDate(millis: Long): String = DateTime(millis).toString(Constants.SHORT_GERMAN_DATE_FORMAT)

fun Int.toDurationString(): String {
    // The hours part appears only from 60 minutes on: 125 gives "2 h 5 min", 45 gives "45 min".
    val hours = if (this / 60 > 0) "${this / 60} h " else ""
    val minutes = "${this.mod(60)} min"
    return hours + minutes
}

fun NavController.navigateWithArguments(route: String, args: Bundle, navOptions: NavOptions? = null) {
    // If no node matches the route, nothing is navigated and no error is raised.
    graph.findNode(route)
        ?.id
        ?.let { navDestinationId ->
            this.navigate(navDestinationId, args, navOptions)
        }
}
