/*
 * Event showing an error snackbar with an optional title and a description.
 */
package app.auth.event

import app.content.ResourceText
import app.content.TextConfig

internal data class ShowErrorSnackbar(
    val title: ResourceText?,
    val desc: TextConfig,
) : BuyGiftEvent()
