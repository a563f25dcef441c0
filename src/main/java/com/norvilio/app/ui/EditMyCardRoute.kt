/*
 * Shows the my-card edit screen with the current network state, and leaves it by popping the top
 * back-stack entry when Back is pressed.
 */
package com.norvilio.app.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.norvilio.core.NetworkState
import com.norvilio.mycard.editdata.ui.EditMyCard

@Composable
internal fun EditMyCardRoute(
    networkState: NetworkState,
    navController: NavHostController,
) {
    EditMyCard(
        networkState = networkState,
        onBackClicked = {
            navController.popBackStack()
        },
    )
}
