/*
 * Navigation event carrying a full URI, used by deep links that the app does not route to one of
 * its own screens.
 */
package app.navigation3

import android.net.Uri

data class Browser(
    val uri: Uri
) : NavigationEvent()
