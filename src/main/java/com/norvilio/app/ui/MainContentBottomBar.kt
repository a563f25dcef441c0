/*
 * Shows the bottom navigation bar only while the shared content state marks it visible, and passes
 * along whether the user is logged in.
 */
package com.norvilio.app.ui

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norvilio.app.domain.BottomBarState
import com.norvilio.app.ui.navigation.BottomNavigationBar

@Composable
fun MainContentBottomBar(
    navController: NavHostController,
    state: State<MainContentDataState>,
) {

    // Any other bar state renders nothing, so no 56dp space is taken; reading state.value here
    // recomposes when it changes.
    if (state.value.bottomBarState == BottomBarState.VISIBLE) {
        BottomNavigationBar(
            modifier = Modifier.height(56.dp),
            navController = navController,
            isUserLoggedIn = state.value.isUserLoggedIn
        )
    }

}
