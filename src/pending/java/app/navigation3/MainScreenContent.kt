/*
 * Supplies the main screen body as a composable function value that takes the scaffold's inner
 * padding. Each composition pads a full-size modifier. It reuses the remembered navigation graph
 * builder while its keys stay equal. It then hosts that builder in a NavHost that starts at
 * StartRoute and is driven by the given controller.
 */
package app.navigation3

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.bottombar.BottomBarState
import app.content.NetworkState
import app.flow.NavHostContent
import app.navigation.route.StartRoute

class MainScreenContent(
    private val navigator: NetworkState,
    private val bottomBarState: MutableState<BottomBarState?>,
    private val mainState: MutableState<AppIconButtonState>,
    private val context: Context,
    private val viewModel: NavigationViewModel,
    private val onDeeplink: (Deeplink?) -> Unit,
    private val scaffoldState: NavHostController
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(
        innerPadding: PaddingValues
    ) {
        // The inner padding keeps the hosted content clear of the scaffold's bars.
        val modifier = Modifier.fillMaxSize().padding(
            innerPadding
        )
        val startDestination = StartRoute
        val onDeeplink = this.onDeeplink
        val context = this.context
        val state = this.navigator
        val bottomBarState = this.bottomBarState
        val mainState = this.mainState
        val viewModel = this.viewModel
        val scaffoldState: NavHostController = this.scaffoldState
        // The builder is rebuilt only when a listed key changes. mainState is not a key, so a
        // different mainState with equal keys keeps the earlier builder and its earlier navState.
        val navHostContent = remember(
            viewModel, scaffoldState, state, onDeeplink,
            bottomBarState, context
        ) {
            NavHostContent(
                navigator = state,
                navState = mainState,
                bottomBarState = bottomBarState,
                context = context,
                viewModel = viewModel,
                onDeeplink = onDeeplink,
                scaffoldState = scaffoldState
            )
        }

        // The controller held as scaffoldState owns the back stack, and navHostContent supplies
        // the graph that the NavHost builds.
        NavHost(
            navController = scaffoldState,
            startDestination = startDestination,
            modifier = modifier,
            builder = navHostContent
        )
    }
}
