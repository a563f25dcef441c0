/*
 * Form event carrying an error message's text, which EventEffectHandler shows as an error
 * snackbar.
 */
package app.registration

import app.content.TextConfig

internal data class ShowErrorSnackbar(val textConfig: TextConfig) : FormEvent()
