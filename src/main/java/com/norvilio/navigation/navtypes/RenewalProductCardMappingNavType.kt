package com.norvilio.navigation.navtypes

import android.os.Bundle

import androidx.navigation.NavType

import com.norvilio.navigation.navobjs.RenewalProductCardMappingNavArg

import io.ktor.util.decodeBase64String
import io.ktor.util.encodeBase64

import kotlinx.serialization.json.Json

class RenewalProductCardMappingNavType : NavType<RenewalProductCardMappingNavArg?>(
    isNullableAllowed = true
) {
    override fun get(bundle: Bundle, key: String): RenewalProductCardMappingNavArg? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun put(bundle: Bundle, key: String, value: RenewalProductCardMappingNavArg?) {
        bundle.putString(key, value?.let { serializeAsValue(it) })
    }

    /**
     * Expects Base64 of the JSON form; the text "null" that serializeAsValue writes gives null.
     */
    override fun parseValue(value: String): RenewalProductCardMappingNavArg? {
        if (value == "null") return null
        return Json.decodeFromString(RenewalProductCardMappingNavArg.serializer(), value.decodeBase64String())
    }

    /**
     * A null value is written as the literal text "null" instead of an encoded value; put
     * stores no text for a null value.
     */
    override fun serializeAsValue(value: RenewalProductCardMappingNavArg?): String = value?.let {
        Json.encodeToString(RenewalProductCardMappingNavArg.serializer(), it).encodeBase64()
    } ?: "null"
}
