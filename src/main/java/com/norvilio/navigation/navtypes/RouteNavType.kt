/*
 * Carries a nullable RouteNew as a navigation argument stored as plain JSON, with the literal text
 * "null" standing for no route.
 */
package com.norvilio.navigation.navtypes

import android.os.Bundle

import androidx.navigation.NavType

import com.norvilio.navigation.RouteNew

import kotlinx.serialization.json.Json

class RouteNavType : NavType<RouteNew?>(
    isNullableAllowed = true
) {
    override fun get(bundle: Bundle, key: String): RouteNew? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun parseValue(value: String): RouteNew? {
        if (value == "null") return null
        return Json.decodeFromString(RouteNew.serializer(), value)
    }

    override fun put(bundle: Bundle, key: String, value: RouteNew?) {
        // A null value writes nothing, so get later finds no key and returns null.
        value?.let {
            bundle.putString(key, serializeAsValue(value))
        }
    }

    override fun serializeAsValue(value: RouteNew?): String = value?.let { Json.encodeToString(RouteNew.serializer(), it) } ?: "null"
}
