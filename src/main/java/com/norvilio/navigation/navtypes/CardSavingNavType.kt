/*
 * Lets navigation carry a CardSavingNavArg as a non-nullable argument, stored in the Bundle as
 * plain JSON text.
 */
package com.norvilio.navigation.navtypes

import android.os.Bundle

import androidx.navigation.NavType

import com.norvilio.navigation.navobjs.CardSavingNavArg

import kotlinx.serialization.json.Json

class CardSavingNavType : NavType<CardSavingNavArg>(
    isNullableAllowed = false
) {
    override fun get(bundle: Bundle, key: String): CardSavingNavArg? {
        // A missing key gives null, while malformed JSON makes parseValue throw.
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun parseValue(value: String): CardSavingNavArg {
        return Json.decodeFromString(CardSavingNavArg.serializer(), value)
    }

    override fun put(bundle: Bundle, key: String, value: CardSavingNavArg) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun serializeAsValue(value: CardSavingNavArg): String {
        return Json.encodeToString(CardSavingNavArg.serializer(), value)
    }
}
