/*
 * Top bar for the user settings screen, built on the shared app toolbar.
 */
package com.norvilio.mycard.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.norvilio.mycard.R
import com.norvilio.ui_core.components.AppToolbar

/**
 * The title comes from resources, and the colour is always white.
 */
@Composable
fun UserSettingsToolbar(onBackButtonClicked: () -> Unit) {
    AppToolbar(
        title = stringResource(id = R.string.account_nav_bar_title),
        onBackButtonClicked = onBackButtonClicked,
        color = Color.White,
    )
}
