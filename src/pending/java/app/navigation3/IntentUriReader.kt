/*
 * Logs the intent and forwards its data URI as text to the view model as a deep link event; a
 * missing intent or URI sends null.
 */
package app.navigation3

import android.content.Intent
import app.logger.log

internal class IntentUriReader(
    private val consumer: NavigationViewModel,
    private val intent: Intent?
) {
    operator fun invoke() {
        "Handling deeplink intent".log()
        consumer.onEvent(
            OnDeeplink(
                deepLink = intent?.data?.toString()
            )
        )
    }
}
