/*
 * Carries a PurchaseNavArg through navigation as JSON wrapped in Base64; put and get round-trip
 * through serializeAsValue and parseValue.
 */
package com.norvilio.navigation.navtypes

import android.os.Bundle

import androidx.navigation.NavType

import com.norvilio.navigation.navobjs.PurchaseNavArg

import io.ktor.util.decodeBase64String
import io.ktor.util.encodeBase64

import kotlinx.serialization.json.Json

class PurchaseNavType : NavType<PurchaseNavArg>(
    isNullableAllowed = false
) {
    override fun get(bundle: Bundle, key: String): PurchaseNavArg? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun parseValue(value: String): PurchaseNavArg {
        return Json.decodeFromString(PurchaseNavArg.serializer(), value.decodeBase64String())
    }

    override fun put(bundle: Bundle, key: String, value: PurchaseNavArg) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun serializeAsValue(value: PurchaseNavArg): String {
        // The Base64 step keeps JSON punctuation out of the stored text, and parseValue undoes it
        // before decoding the JSON.
        return Json.encodeToString(PurchaseNavArg.serializer(), value).encodeBase64()
    }
}
