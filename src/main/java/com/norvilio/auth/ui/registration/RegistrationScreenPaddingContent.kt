/*
 * Wraps the registration screen as an object called like a function with PaddingValues, so it can
 * be handed to a slot that supplies insets. On each call it reads the current state and fills and
 * pads the modifier. It then passes the state, list state, web-screen callback and view-model
 * event handler on to RegistrationScreenContent.
 */
package com.norvilio.auth.ui.registration

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.norvilio.core.tracking.TrackingScreen

internal class RegistrationScreenPaddingContent(
    private val viewModel: RegistrationViewModel,
    private val listState: LazyListState,
    private val openWebScreen: (String, TrackingScreen) -> Unit,
    private val stateDelegate: State<RegistrationDataState>,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
        RegistrationScreenContent(
            state = stateDelegate.value,
            modifier = modifier,
            listState = listState,
            onTriggerEvent = remember(viewModel) { viewModel::onTriggerEvent },
            openWebScreen = openWebScreen,
        )
    }
}
