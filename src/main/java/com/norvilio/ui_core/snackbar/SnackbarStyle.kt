package com.norvilio.ui_core.snackbar

/**
 * Визуальный стиль Snack.
 *
 * Не содержит бизнес-логики.
 */
sealed class SnackbarStyle {
    /**
     * Both showSnackbar helpers fall back to Default when no style is given.
     */
    data object Default : SnackbarStyle()
    data object Success : SnackbarStyle()
    data object Warning : SnackbarStyle()
    data object Error : SnackbarStyle()
}
