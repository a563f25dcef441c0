/*
 * Lays out a toolbar above a web view container and keeps the toolbar title in sync with the page.
 * The URL comes from the url parameter when one is given, and from the view model's collected
 * state otherwise. Network state and the openLogin callback pass straight through to
 * WebViewContainer.
 */
package com.norvilio.ui_core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norvilio.core.NetworkState
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.WebViewContainer
import com.norvilio.ui_core.theme.secondaryE
import com.norvilio.ui_core.viewModels.WebViewModel

@Composable
fun WebViewScreen(
    model: WebViewModel = hiltViewModel(),
    networkState: NetworkState,
    url: String? = null,
    openLogin: (Boolean) -> Unit
) {
    // This is plain remember, not rememberSaveable, so the title survives recomposition but resets
    // to empty when the composable is recreated. The toolbar stays blank until the page reports a
    // title.
    var title by remember { mutableStateOf("") }
    // The state is collected only while the lifecycle is at least STARTED, and each new emission
    // recomposes the screen.
    val dataState by model.state.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppToolbar(
            color = secondaryE,
            title = title,
            elevation = 0.dp,
        )
        // An explicit url always wins; for example, url = null shows dataState.url and updates
        // whenever the state changes.
        val currentUrl = if (url == null) dataState.url else url
        // onTitleChanged writes into title, which recomposes AppToolbar with the page's title.
        WebViewContainer(
            networkState = networkState,
            modifier = Modifier.fillMaxSize(),
            url = currentUrl,
            onTitleChanged = {
                title = it
            },
            openLogin = openLogin
        )
    }
}
