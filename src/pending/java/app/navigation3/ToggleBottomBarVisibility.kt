/*
 * UI event carrying an optional route for the bottom bar visibility toggle.
 */
package app.navigation3

import app.navigation.route.BaseRoute
import app.ui.UiEvent

data class ToggleBottomBarVisibility(val route: BaseRoute?) : UiEvent()
