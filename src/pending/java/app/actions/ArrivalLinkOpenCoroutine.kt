/*
 * Handles the arrival link by the current variant: the default variant runs the fallback, the
 * alternate variant opens a fixed web address with an ACTION_VIEW intent, and any other value is
 * only logged.
 */
package app.actions

import Y.l0_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.logger.AppLogger
import variant.AlternateVariant
import variant.BaseVariant
import variant.DefaultVariant

class ArrivalLinkOpenCoroutine(
    private val onFallback: () -> Unit,
    private val context: Context,
    private val viewModel: ExcursionViewModel,
    private val linkState: l0_2<BaseVariant>,
) {
    operator fun invoke() {
        when (linkState.value) {
            DefaultVariant -> {
                onFallback()
            }

            is AlternateVariant -> {
                val url = "https://tourism-pass.example/api/v1/öffi-anreise"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            }

            else -> {
                AppLogger.logError()
            }
        }
        // Runs after every branch, so the message is cleared whichever variant applied.
        viewModel.messageState.value = null
    }
}
