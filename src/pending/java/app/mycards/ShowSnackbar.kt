/*
 * Snackbar action with an optional title, a required message, a style and an icon resource.
 */
package app.mycards

import app.content.TextConfig

data class ShowSnackbar(
    val title: TextConfig?,
    val message: TextConfig,
    val style: IconPainter,
    val iconRes: Int
) : MyCardsAction {
    /**
     * Returns a copy that differs only in its message.
     */
    fun copyWithMessage(message: TextConfig): ShowSnackbar = copy(message = message)
}
