// STAND-IN for firebase-database (see FirebaseDatabase.kt): a path into the remote config tree.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class DatabaseReference internal constructor(private val path: List<String>) {
    val key: String? get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference = DatabaseReference(path + pathString.split('/').filter { it.isNotEmpty() })

    /** Nothing is cached by the stand-in; each listener reads the tree once from the server. */
    fun keepSynced(keepSynced: Boolean) = Unit

    /** Reads the tree in the background and reports this node to [listener] on the main thread. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        // Reads once per listener, whereas Firebase keeps reporting every later change until the
        // listener is removed.
        thread(name = "remote-config", isDaemon = true) {
            val result = runCatching { readNode() }
            Handler(Looper.getMainLooper()).post {
                result.fold(
                    onSuccess = { listener.onDataChange(DataSnapshot(key, it)) },
                    onFailure = { listener.onCancelled(DatabaseError(it.message ?: it.toString())) },
                )
            }
        }
        return listener
    }

    /**
     * Does nothing here, so a read that has already started still reports to the listener.
     */
    fun removeEventListener(listener: ValueEventListener) = Unit

    private fun readNode(): JsonElement? {
        val base = System.getProperty("alnorio.base.url")?.takeIf { it.isNotBlank() }
            ?: error("alnorio.base.url is not set")
        val connection = URL(base.trimEnd('/') + "/remote-config").openConnection() as HttpURLConnection
        val text = try {
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
        return path.fold(Json.parseToJsonElement(text) as JsonElement?) { node, name -> (node as? JsonObject)?.get(name) }
    }
}
