/*
 * Lays out a full-screen column, padded below the status bar, with a toolbar above a web view
 * container. The URL comes from the view model's state flow, while the toolbar title is local
 * state that the container sets through its title callback. Back presses and login requests are
 * handed to the caller.
 */
package com.norvilio.ui_core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.core.NetworkState
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.WebViewContainer
import com.norvilio.ui_core.viewModels.FullscreenWebViewModel

@Composable
fun FullscreenWebViewScreen(
    model: FullscreenWebViewModel = hiltViewModel(),
    networkState: NetworkState,
    onNavigateBack: () -> Unit,
    openLogin: (Boolean) -> Unit
) {

    // Starts empty, so the toolbar has no title until the container reports one; remember keeps it
    // across recompositions.
    var toolbarTitle by remember { mutableStateOf("") }

    // Collection runs only while the lifecycle is at least started, and each new URL recomposes
    // the container.
    val data by model.state.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        AppToolbar(
            title = toolbarTitle,
            onBackButtonClicked = onNavigateBack
        )

        WebViewContainer(
            networkState = networkState,
            modifier = Modifier
                .fillMaxSize(),
            url = data.url,
            onTitleChanged = { toolbarTitle = it },
            openLogin = openLogin
        )
    }
}
