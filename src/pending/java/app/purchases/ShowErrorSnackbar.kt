/*
 * Side effect that SideEffectHandler shows as an error snackbar after resolving the text.
 */
package app.purchases

import app.content.TextConfig

data class ShowErrorSnackbar(val textConfig: TextConfig): SideEffect()
