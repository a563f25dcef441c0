/*
 * Shows the given text as a success-styled snackbar with the info tab icon from com.norvilio.auth
 * resources.
 */
package com.norvilio.mycard.ui

import androidx.compose.material3.SnackbarHostState

import com.norvilio.auth.R
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.snackbar.showSnackbar

internal suspend fun showMessageSnackbar(snackbarHostState: SnackbarHostState, msg: String) {
    snackbarHostState.showSnackbar(msg, style = SnackbarStyle.Success, iconRes = R.drawable.ic_tab_info)
}
