// STAND-IN for firebase-database (see FirebaseDatabase.kt): the value of one node of the tree.
package com.google.firebase.database

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

class DataSnapshot internal constructor(val key: String?, private val value: JsonElement?) {
    fun exists(): Boolean = value != null

    /** The node decoded into [valueType] (a kotlinx-serializable class); null when the node is absent. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? =
        value?.let { json.decodeFromJsonElement(serializer(valueType), it) as T }

    private companion object {
        /**
         * Decodes with kotlinx serialization and drops unknown keys, unlike Firebase, which maps
         * plain classes through their fields and setters.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}
