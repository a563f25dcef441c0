package com.norvilio.app.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.norvilio.navigation.getBottomNavItems
import com.norvilio.navigation.isSameRouteAs
import com.norvilio.navigation.getNavRoute
import androidx.compose.material.BottomNavigationItem
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeBlue

/**
 * A bottom navigation bar component for the Noe Card Android application.
 *
 * This composable function renders a bottom navigation bar with icons and labels
 * for each main navigation destination based on the user's login status.
 * It highlights the currently selected item based on the current navigation route.
 *
 * @param modifier [Modifier] to be applied to the bottom navigation bar.
 * @param navController The [NavController] used to handle navigation events.
 * @param isUserLoggedIn A boolean indicating whether the user is currently logged in,
 * used to determine which navigation items to display.
 */
@Composable
fun BottomNavigationBar(modifier: Modifier = Modifier, navController: NavController, isUserLoggedIn: Boolean) {

    BottomNavigation(
        modifier = modifier.shadow(
            elevation = 24.dp,
            ambientColor = noeBlue,
            spotColor = noeBlue
        ),
        backgroundColor = Color.White,
        elevation = 8.dp
    ) {
        // Collecting the back stack entry as state recomposes the bar whenever the destination
        // changes, so the highlight follows back presses as well as taps.
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        // This is null until a destination is on the back stack. Every comparison below checks `==
        // true`, so a null route leaves all items unselected and lets any tap navigate.
        val currentNavRoute = navBackStackEntry?.getNavRoute()

        // Get bottom navigation items based on login status
        val navigationItems = getBottomNavItems(isUserLoggedIn)

        // Create navigation items
        navigationItems.forEach { item ->
            BottomNavigationItem(
                modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 0.dp),
                icon = {
                    Icon(
                        painter = painterResource(item.icon),
                        contentDescription = stringResource(item.title),
                        modifier = Modifier.size(24.dp)
                    )
                },
                label = {
                    Text(
                        text = stringResource(item.title),
                        color = if (currentNavRoute?.isSameRouteAs(item.route) == true)
                            MaterialTheme.colors.primary else Color.Black,
                        fontSize = 10.sp,
                        maxLines = 1
                    )
                },
                alwaysShowLabel = true,
                selected = currentNavRoute?.isSameRouteAs(item.route) == true,
                selectedContentColor = MaterialTheme.colors.primary,
                unselectedContentColor = Color.Black,
                onClick = {
                    // Skip navigation if already on the same route
                    if (currentNavRoute?.isSameRouteAs(
                            item.route
                        ) != true
                    ) {
                        // Popping to the graph's start destination with saved state keeps tab
                        // switches from piling up on the back stack, and coming back to a tab
                        // restores where it was left.
                        navController.navigateTopLevel(item.route)
                    }
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BottomNavigationBarPreview() {
    // The theme supplies MaterialTheme.colors.primary, which colours the selected item's icon and
    // label.
    AlnoRioTheme {
        // A controller from rememberNavController has no graph here, so the current route is null
        // and no item shows as selected.
        BottomNavigationBar(
            navController = rememberNavController(),
            isUserLoggedIn = true
        )
    }
}
