/*
 * Draws one of three slot contents into a Row, chosen by mode, and casts data to the type that
 * mode expects. A null or mismatched data argument therefore fails at the cast. Mode 0 shows a
 * Choice's label as one line of text, and mode 1 shows a heart icon button that runs the lambda
 * passed as data. Any other mode renders bottom navigation items driven by a NavController. The
 * meaning of selected changes with mode: text color, filled or outlined heart, or which list of
 * navigation items to show.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.common.isOnDestination
import app.common.screenFor
import app.model.Choice
import app.navigation.primaryBottomNavItems
import app.navigation.secondaryBottomNavItems
import app.theme.InactiveTextColor

@Composable
fun RowScope.SlotContent(selected: Boolean, data: Any?, mode: Int = 0) {
    when (mode) {
        0 -> {
            val choice = data as Choice
            Text(
                choice.label,
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp),
                color = when (selected) {
                    true -> Color.White
                    false -> InactiveTextColor
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )
        }

        1 -> {
            @Suppress("UNCHECKED_CAST")
            IconButton(onClick = data as () -> Unit) {
                Icon(
                    if (selected) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = null
                )
            }
        }

        else -> {
            val navController = data as NavController
            // The state starts as null until the back-stack flow emits. During that first
            // composition no item is marked current, and tapping any item navigates.
            val backStackEntry = navController.currentBackStackEntryFlow.collectAsState(initial = null).value
            val screen = if (backStackEntry != null) screenFor(backStackEntry) else null
            (if (selected) primaryBottomNavItems else secondaryBottomNavItems).forEachIndexed { _, item ->
                AppBottomNavigationItem(
                    screen != null && isOnDestination(screen, item.destination),
                    {
                        // Navigation is skipped when the tapped item is already the current
                        // destination, so repeat taps push nothing. It always proceeds while
                        // screen is still null.
                        if (screen == null || !isOnDestination(screen, item.destination)) {
                            navController.navigate(item.destination)
                        }
                    },
                    { Icon(item.icon, contentDescription = null) },
                    Modifier.padding(0.dp, 0.dp, 0.dp, 0.dp),
                    false,
                    { Text(item.title, maxLines = 1) },
                    true,
                    null,
                    MaterialTheme.colors.primary,
                    Color.Black
                )
            }
        }
    }
}
