/*
 * Two helpers that parse a JSON string with Gson and read one field from it, returning null
 * instead of throwing when parsing fails.
 */
package com.norvilio.excursions.ui.excursion_detail.util

import com.google.gson.Gson
import com.norvilio.auth.domain.TokenInfo
import com.norvilio.excursions.ui.excursion_detail.domain.JavascriptResponse
import com.norvilio.excursions.ui.excursion_detail.domain.SessionRefresh

/**
 * Builds a new Gson instance on every call and keeps only messageType.
 */
fun getMessageType(jsonString: String): String? {
    return try {
        Gson().fromJson(jsonString, JavascriptResponse::class.java).messageType
    } catch (e: Exception) {
        null
    }
}

/**
 * Returns the data field of a SessionRefresh payload, or null if parsing throws.
 */
fun getTokenInfoFromJson(jsonString: String): TokenInfo? {
    return try {
        Gson().fromJson(jsonString, SessionRefresh::class.java).data
    } catch (e: Exception) {
        null
    }
}
