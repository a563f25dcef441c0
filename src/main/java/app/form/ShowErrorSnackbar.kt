/*
 * Error-snackbar payload holding the text to show, typed as a SharePlaceholder.
 */
package app.form

import app.content.TextConfig

data class ShowErrorSnackbar(
    val textConfig: TextConfig,
) : SharePlaceholder()
