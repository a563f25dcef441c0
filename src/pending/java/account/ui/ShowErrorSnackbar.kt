/*
 * Settings effect asking for an error snackbar that shows the given text config.
 */
package account.ui

import app.content.TextConfig

data class ShowErrorSnackbar(val textConfig: TextConfig) : SettingsEffect()
