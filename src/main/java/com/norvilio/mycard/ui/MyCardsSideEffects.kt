/*
 * Defines the one-time events the My Cards screen can emit: showing a snackbar, asking to confirm
 * a card deletion, or navigating to renewal.
 */
package com.norvilio.mycard.ui

import com.norvilio.core.TextConfig
import com.norvilio.shop.domain.RenewalProductCardMapping
import com.norvilio.ui_core.snackbar.SnackbarStyle

sealed interface MyCardsSideEffects {
    /**
     * The title is optional and defaults to null; the message, style and icon resource must always
     * be given.
     */
    data class ShowSnackbar(
        val title: TextConfig? = null,
        val message: TextConfig,
        val style: SnackbarStyle,
        val iconRes: Int
    ) : MyCardsSideEffects

    data class ShowDeleteCardConfirmationDialog(val targetId: Int) :
        MyCardsSideEffects

    data class NavigateRenew(val mapping: RenewalProductCardMapping) : MyCardsSideEffects
}
