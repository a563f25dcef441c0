/*
 * Decides whether a request gets auth handling: this happens only when a session value is stored
 * and the request URL is not in the excluded list.
 */
package app.auth.client

import app.auth.session.PreferencesFlowProvider
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.flow.firstOrNull

class ExcludedUrlCheck(
     private val preferences: PreferencesFlowProvider,
    private val request: HttpRequestBuilder
) {
    suspend fun check(): Boolean {

        if (preferences.observe().firstOrNull() == null) return false

        // Comparison is exact equality on the full built URL, so a differing query string makes
        // the URL count as not excluded.
        return ExcludedUrls.urls.none { request.url.build().toString() == it }

    }
}
