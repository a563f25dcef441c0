/*
 * Shared compile-time constants in one object, so all code uses the same separators, route and
 * query markers, date patterns, animation timings, image naming, grant types and token keys.
 */
package com.norvilio.constants

object Constants {
    const val SLASH = "/"
    const val SEMICOLON = ";"
    const val VIEW_MODE_PARAM = "view-mode"
    const val VIEW_MODE_VALUE = "app"
    const val PLACE_SUGGESTION_START = "placeSuggestionStart"
    const val PLACE_SUGGESTION_END = "placeSuggestionEnd"
    /**
     * Joda pattern used by formatToGermanDate: day and month zero-padded to two digits, year to
     * four.
     */
    const val SHORT_GERMAN_DATE_FORMAT = "dd.MM.yyyy"
    const val DATE_PATTERN_SINGLE_DIGIT_DAY = "d. MMMM yyyy"
    const val DATE_PATTERN_DOUBLE_DIGIT_DAY = "dd. MMMM yyyy"
    /**
     * An en dash, not the ASCII hyphen.
     */
    const val DASH = "\u2013"
    const val EMPTY_STRING = ""
    const val PLAN = "plan"
    const val FAVORITE = "favorite"
    const val LOCATION = "location"
    const val SPACE = " "
    const val INITIAL_ZOOM = 10f
    const val FILTER_ROW_ANIMATION_DURATION = 500
    const val BOTTOM_NAVIGATION_ANIMATION_DURATION = 250
    const val CARD_IMAGE_FOLDER = "cardImages"
    /**
     * A format template: the %s is filled with a name, so "42" becomes "42.jpg".
     */
    const val CARD_IMAGE_NAME = "%s.jpg"
    const val SINGLE_LINE = 1
    const val TWO_LINES = 2
    const val EUR = "EUR"
    const val GRANT_TYPE_PASSWORD = "password"
    const val GRANT_TYPE_TOKEN = "token"
    const val GRANT_TYPE_OTP = "otp"
    const val JWT_AT = "jwt_at"
    const val JWT_RT = "jwt_rt"
    const val ANDROID_JAVASCRIPT_INTERFACE_NAME = "Android"
    const val QUERY = "?"
    const val PLACE_SUGGESTION = "placeSuggestion"
}
