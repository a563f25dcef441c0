/*
 * Snackbar event pairing message text with a style. Formatted resources default to SuccessState
 * through the secondary constructor.
 */
package app.cart2

import app.content.FormattedResource
import app.content.TextConfig
import app.ui.fontstate.SuccessState
import app.ui.icon.IconPainterKt

data class ShowSnackbar(val message: TextConfig, val style: IconPainterKt) : ShopSummaryEvent() {
    constructor(message: FormattedResource) : this(message, SuccessState)

    override fun toString(): String {
        return "ShowSnackbar(message=$message, style=$style)"
    }
}
