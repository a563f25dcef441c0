/*
 * An ExitSpacing subtype that carries the FormattedResource for a success snackbar.
 */
package app.card.ui

import app.content.FormattedResource

data class ShowSuccessSnackbar(val textConfig: FormattedResource) : ExitSpacing()
