/*
 * Replays the pending deep link navigation actions from the main content state in list order.
 * Bottom bar and route actions navigate the controller, and browser actions launch an external
 * activity. Once the whole list is processed, the view model is told the deep links were handled,
 * so the same actions are not replayed on the next run.
 */
package app.navigation3

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.selmenix.ui.navigateTyped
import app.logger.log

internal class EffectDispatcher(
    private val consumer: NavigationViewModel,
    private val effectsFlow: MutableState<MainContentDataState>,
    private val holder: NavHostController,
    private val context: Context
) {
    @SuppressLint("QueryPermissionsNeeded")
    suspend operator fun invoke() {
        if (effectsFlow.value.deeplinkNavRoutes.isNotEmpty()) {
            effectsFlow.value.deeplinkNavRoutes.forEach {
                it.toString().log()

                when (it) {
                    is BottomBarNavigation -> {
                        holder.navigateTyped(it.route)
                    }
                    is BrowserNavigation -> {
                        // From API 33 the intent carries the target URI itself, plus a selector
                        // intent that decides which activities may resolve it.
                        if (Build.VERSION.SDK_INT >= 33) {
                            // Selector limits resolution to apps that handle https links
                            val selectBrowserIntent =
                                Intent()
                                    .setAction(Intent.ACTION_VIEW)
                                    .addCategory(Intent.CATEGORY_BROWSABLE)
                                    .setData(Uri.fromParts("https", "", null))

                            val browserIntent =
                                Intent()
                                    .setAction(Intent.ACTION_VIEW)
                                    .addCategory(Intent.CATEGORY_BROWSABLE)
                                    .setData(it.uri)
                            browserIntent.selector = selectBrowserIntent
                            context.startActivity(browserIntent)
                        } else {
                            // Below API 33 a main selector intent for the browser app category
                            // opens a browser, with the URI set as its data.
                            val intent = Intent.makeMainSelectorActivity(
                                Intent.ACTION_MAIN,
                                Intent.CATEGORY_APP_BROWSER
                            )
                                .setData(it.uri)
                            context.startActivity(intent)
                        }
                    }
                    is RouteNavigation -> holder.navigate(it.route)
                }
            }

            // Sent only when the list was non-empty; an exception thrown by startActivity or
            // navigate skips it, so the actions stay pending.
            consumer.onEvent(OnDeeplinkHandled)
        }
    }
}
