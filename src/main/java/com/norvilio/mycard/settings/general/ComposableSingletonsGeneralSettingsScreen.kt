/*
 * Keeps one composable lambda in a singleton object, so it is created once and the same instance
 * is reused wherever it is referenced rather than rebuilt on each use.
 */
package com.norvilio.mycard.settings.general

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsGeneralSettingsScreen {
    // Settings content with no-op callbacks, filling the available space
    internal val lambda1 = @Composable {
        // openWebScreen takes two arguments and ignores both, and onTriggerEvent drops every event
        // it receives, so no interaction here changes state.
        GeneralSettingsScreenContent(
            modifier = Modifier.fillMaxSize(),
            onLogout = { },
            openWebScreen = { _, _ -> },
            openExternalWebView = { },
            openAccountSettings = { },
            openInvoiceList = { },
            onTriggerEvent = { },
        )
    }
}
