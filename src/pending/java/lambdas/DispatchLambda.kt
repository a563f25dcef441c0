/*
 * Packs many small one-argument lambdas into one function class. invoke casts its argument to the
 * type the selected branch expects, then either returns a computed value or falls through to
 * return Unit. Some branches create new instances on another selector: branch 10 passes branch 11
 * to CacheFileResolver, and branch 24 passes branch 26 to FontLoader.createJson. A value of the
 * wrong type fails its cast and throws before the branch does any work.
 */
package lambdas

import app.financial.FinancialUiState
import screens.BuyGiftEvent
import screens.ContentRenderer
import app.excursions.domain.ExcursionCategory
import app.excursions.domain.ExcursionFeature
import app.resolver.LoadingFlag
import app.shared.FontLoader
import analytics.ErrorQueue
import analytics.ExitSpacing
import analytics.DismissEvent
import state.CoroutineState
import cache.CacheFileResolver
import json.JsonConfig
import android.app.Application
import android.content.Context
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.j
import io.ktor.client.request.b
import io.ktor.client.request.a
import io.ktor.http.URLBuilder
import io.ktor.http.auth.a
import io.ktor.serialization.kotlinx.json.json
import kotlin.text.MatchResult
import kotlinx.coroutines.flow.StateFlow

// The selector picks which lambda body runs.
class DispatchLambda(
    val selector: Int,
) : (Any?) -> Any? {
    // The state argument is not used; this form always selects body 17.
    constructor(state: CoroutineState) : this(17)

    override fun invoke(value: Any?): Any? {
        // Only branch 11 sets this, and it stays false when that branch receives null.
        var flag = false
        when (selector) {
            0 -> {
                value as HttpRequestBuilder
                return value.j()
            }

            1 -> {
                value as HttpRequestBuilder
                return value.b()
            }

            2 -> {
                value as URLBuilder
                return value.b()
            }

            3 -> {
                value as URLBuilder
                return value.a()
            }

            4 -> {
                value as ContentRenderer
                // The cast runs first, so a value that is not a ContentRenderer throws instead of
                // giving false; the result is true only for renderers that are also BuyGiftEvent.
                return value is BuyGiftEvent
            }

            5 -> {
                value as MatchResult
                return value.a()
            }

            6 -> {
                value as DismissEvent
                return value.toString()
            }

            7 -> {
                value as ErrorQueue
                return value.toString()
            }

            8 -> {
                value as Context
                // Passes the application context rather than the given context, so any Context
                // from the same app yields the same Application here.
                return ExitSpacing(value.applicationContext as Application)
            }

            9 -> {
                value as String
                // Looks up a JVM system property by the given key and returns an empty string
                // instead of null when it is unset.
                return System.getProperty(value) ?: ""
            }

            10 -> {
                value as ContentRenderer
                // Evaluates the renderer's loading flags with a new instance on selector 11, which
                // maps each flag to its active value.
                return CacheFileResolver.evaluate(value.loadingFlags(), DispatchLambda(11))
            }

            11 -> {
                // Because the cast is nullable, null passes and gives false, while a non-null flag
                // gives its active field.
                value as LoadingFlag?
                if (value != null) {
                    flag = value.active
                }
                return flag
            }

            12 -> {
                value as StateFlow<*>
                return value
            }

            13 -> {
                // Branches 13 to 23, 27 and 28 only check the argument's type, then reach the
                // final return Unit.
                value as kotlin.Result<*>
            }

            14 -> {
                value as kotlin.Result<*>
            }

            15 -> {
                value as kotlin.Result<*>
            }

            16 -> {
                value as kotlin.Result<*>
            }

            17 -> {
                value as kotlin.Result<*>
            }

            18 -> {
                value as kotlin.Result<*>
            }

            19 -> {
                value as kotlin.Result<*>
            }

            20 -> {
                value as kotlin.Result<*>
            }

            21 -> {
                value as ExcursionCategory
            }

            22 -> {
                value as ExcursionFeature
            }

            23 -> {
                value as String
            }

            24 -> {
                value as ContentNegotiationConfig
                // The JSON settings come from a new instance on selector 26, and this branch
                // returns Unit, not the config.
                value.json(FontLoader.createJson(DispatchLambda(26)))
            }

            25 -> {
                value as LoggingConfig
                value.apply {
                    // Sends log output to the default logger at the ALL level.
                    logger = Logger.DEFAULT
                    level = LogLevel.ALL
                }
            }

            26 -> {
                value as JsonConfig
                value.apply {
                    // The config is changed in place, and the branch returns Unit, not the config.
                    acceptUnknown = true
                    writeNulls = false
                    writeDefaults = false
                }
            }

            27 -> {
                value as String
            }

            28 -> {
                value as Boolean
            }

            else -> {
                // Every selector outside 0 to 28, negatives included, comes here: after the cast,
                // error always throws IllegalStateException, so this branch never returns.
                value as FinancialUiState
                error("`SelmeNix` does not implement `Link` and should not receive `InlineSignUpViewState` updates")
            }
        }
        // Every branch without its own return ends here, so those lambdas all yield Unit.
        return Unit
    }
}
