/*
 * An ExitSpacing subtype that carries the TextConfig for an error snackbar.
 */
package app.card.ui

import app.content.TextConfig

data class ShowErrorSnackbar(val textConfig: TextConfig) :
    ExitSpacing()
