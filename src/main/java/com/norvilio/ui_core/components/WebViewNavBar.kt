/*
 * Draws a row of back, forward and refresh icon buttons for page navigation. The caller holds all
 * the state: it passes the enabled flags and the callbacks. Nothing is stored here, so the flags
 * must be updated on each recomposition to match the current history.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun WebViewNavBar(
    modifier: Modifier,
    canGoBack: Boolean,
    canGoForward: Boolean,
    onGoBack: () -> Unit,
    onGoForward: () -> Unit,
    onRefresh: () -> Unit
) {
    // SpaceEvenly gives the three buttons equal gaps across the row's width.
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
        BackButton(onGoBack, canGoBack)
        ForwardButton(onGoForward, canGoForward)
        RefreshButton(onRefresh)
    }
}

@Composable
private fun BackButton(onGoBack: () -> Unit, canGoBack: Boolean) {
    // When canGoBack is false, the button is shown disabled and ignores clicks, so onGoBack never
    // runs.
    IconButton(
        onClick = onGoBack,
        enabled = canGoBack,
        content = { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
    )
}

@Composable
private fun ForwardButton(onGoForward: () -> Unit, canGoForward: Boolean) {
    IconButton(
        onClick = onGoForward,
        enabled = canGoForward,
        content = { Icon(Icons.Filled.ArrowForward, contentDescription = null) }
    )
}

@Composable
private fun RefreshButton(onRefresh: () -> Unit) {
    // No enabled argument is passed, so IconButton's default keeps refresh always clickable.
    IconButton(
        onClick = onRefresh,
        content = { Icon(Icons.Filled.Refresh, contentDescription = null) }
    )
}
