/*
 * A NavOptionsBuilder block that pops the back stack up to a route held in mutable state, once
 * loading is done. Both branches act the same way and differ only in the code passed to the
 * popUpTo options lambda.
 */
package app.navigation3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavOptionsBuilder
import checkout.ui.NavigationLambda
import logging.LoggerHolder
import app.navigation.route.BaseRoute

class NavigateWithValueAction(
    val isLoaded: Boolean,
    val routeState: MutableState<BaseRoute?>,
    val branch: Int
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(navigator: NavOptionsBuilder) {
        when (branch) {
            0 -> {
                // Does nothing until loaded or while the state holds no route. Returning early
                // leaves the navigation options unchanged.
                if (!isLoaded) return
                val route = routeState.value ?: return
                LoggerHolder.logger.let { logger ->
                    route.toString()
                    logger.log()
                }
                // popUpTo targets the route object read from state at call time, not one captured
                // when the action was built.
                navigator.popUpTo(route, NavigationLambda(25))
            }
            else -> {
                if (!isLoaded) return
                val route = routeState.value ?: return
                LoggerHolder.logger.let { logger ->
                    route.toString()
                    logger.log()
                }
                navigator.popUpTo(route, NavigationLambda(26))
            }
        }
    }
}
