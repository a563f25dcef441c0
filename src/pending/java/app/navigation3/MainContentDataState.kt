/*
 * Groups the values the main content renders from into one immutable data class, so any changed
 * field yields an instance that compares unequal.
 */
package app.navigation3

import app.bottombar.BottomBarState
import app.content.ErrorQueue
import app.content.ProgressBarState
import app.navigation.route.BaseRoute

data class MainContentDataState(
    val progressBarState: ProgressBarState,
    val isUserLoggedIn: Boolean,
    val errorQueue: ErrorQueue,
    val isNetworkAvailable: Boolean,
    val showWelcomeScreen: Boolean,
    val deeplinkNavRoutes: List<BaseRoute>,
    val bottomBarState: BottomBarState,
)
