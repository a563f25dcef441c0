/*
 * Small top-level string helpers for names, validity dates and card width, exposed to Java under
 * the class name UtilKt. The date helpers parse with Joda-Time and print with fixed patterns. The
 * private helpers return null or an empty string instead of throwing when parsing fails.
 */
@file:JvmName("UtilKt")

package com.norvilio.mycard.util

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import timber.log.Timber

fun concatenateName(firstName: String, lastName: String): String = "$firstName $lastName"

/**
 * Parses the input as an ISO-style date-time with the DateTime constructor and prints it day
 * first, so 2024-03-01T10:00 becomes 01.03.2024; text the constructor cannot parse throws.
 */
fun formatDate(date: String): String =
    DateTime(date).toString("dd.MM.yyyy", Locale.getDefault())


/**
 * Creates a string of dates in the form 'validFrom - validTo'
 */
fun getValidityDates(validFrom: String, validTo: String): String =
    "$validFrom - $validTo"

private fun calculateDateRanges(years: Int, validFrom: String): String = buildString {
    var currentValidFrom = validFrom
    repeat(years) {
        currentValidFrom =
            if (isNotEmpty()) currentValidFrom.getFutureDateForSpecificPatternAndLocale() else currentValidFrom
        append(
            formatValidDates(
                currentValidFrom,
                currentValidFrom.getFutureDateForSpecificPatternAndLocale(pattern = "dd.MM.yyyy", daysToSubtract = 1)
            )
        )
        append('\n')
    }
}

@Suppress("SwallowedException")
private fun String.getYearFromDateString(): Int? = try {
    // Text not matching dd.MM.yyyy gives null instead of an exception.
    DateTime.parse(this, DateTimeFormat.forPattern("dd.MM.yyyy").withLocale(Locale.GERMAN)).year
} catch (e: IllegalArgumentException) {
    null
}

private fun formatValidDates(validFrom: String, validTo: String): StringBuilder = StringBuilder().apply {
    append(validFrom)
    append(" – ")
    append(validTo)
}

private fun String.getFutureDateForSpecificPatternAndLocale(
    locale: Locale = Locale.GERMAN,
    pattern: String = "d. MMMM yyyy",
    yearsToAdd: Int = 1,
    daysToSubtract: Int = 0
): String = try {
    DateTime.parse(this, DateTimeFormat.forPattern(pattern).withLocale(locale))
        .plusYears(yearsToAdd)
        .minusDays(daysToSubtract)
        .toString(pattern, locale)
} catch (e: Exception) {
    // Any parse or format failure is logged and turned into an empty string.
    Timber.e(e)
    ""
}


// Full width for a single card, otherwise slightly narrower
fun calculateCardWidth(numberOfCards: Int): Float = if (numberOfCards == 1) 1f else 0.85f
