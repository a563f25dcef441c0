/*
 * Adds view-mode=app to regional-pass URLs that lack that parameter, while other strings and parse
 * failures come back unchanged.
 */
package com.norvilio.core.utils

import android.net.Uri

fun String.appendDefaultQueryParams(): String {
    if (!this.contains("https://regional-pass.example")) {
        return this
    }
    return try {
        val uri = Uri.parse(this)
        // An existing view-mode value is kept and never replaced.
        if (uri.getQueryParameter("view-mode") != null) {
            return this
        }
        uri.buildUpon()
            .appendQueryParameter("view-mode", "app")
            .build().toString()
    } catch (e: Exception) {
        this
    }
}
