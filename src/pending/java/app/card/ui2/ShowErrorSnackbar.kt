/*
 * Snackbar error event carrying one text configuration to show.
 */
package app.card.ui2

import app.content.TextConfig

data class ShowErrorSnackbar(val textConfig: TextConfig) : ErrorSnackbarBase()
