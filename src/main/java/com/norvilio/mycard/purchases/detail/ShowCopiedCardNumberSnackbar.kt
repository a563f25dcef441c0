/*
 * Shows a success snackbar saying the card number was copied, with an info icon taken from the
 * auth module's drawables.
 */
package com.norvilio.mycard.purchases.detail

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.norvilio.mycard.R
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.snackbar.showSnackbar

internal suspend fun showCopiedCardNumberSnackbar(
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    // The text is resolved through the Context because this suspend function runs outside
    // composition, where stringResource cannot be called.
    val message = context.getString(R.string.my_cards_alert_copied_card_number)
    snackbarHostState.showSnackbar(
        message = message,
        style = SnackbarStyle.Success,
        iconRes = com.norvilio.auth.R.drawable.ic_tab_info
    )
}
