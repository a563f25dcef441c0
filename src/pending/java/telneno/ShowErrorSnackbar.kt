/*
 * A UiEvent carrying error text that ShowSnackbarEffect resolves and shows as an error snackbar.
 */
package telneno

import content.TextConfig

data class ShowErrorSnackbar(val textConfig: TextConfig) : UiEvent()
