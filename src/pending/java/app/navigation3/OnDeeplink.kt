/*
 * UI event carrying a deeplink string, which may be null.
 */
package app.navigation3

import app.ui.UiEvent

data class OnDeeplink(val deeplink: String?) : UiEvent()
