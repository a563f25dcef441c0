/*
 * An immutable snapshot of a screen: progress state, a flag for whether products have loaded,
 * title, description and optional info text, the segment list with the selected index and that
 * segment's products, and the cart and canAddAnother CodeSets, plus two display flags.
 */
package app.layout.chain

import app.collections.AdditionalProducts
import app.collections.CodeSet
import app.content.ProgressBarState

data class BuyCardScreenDataState(
    val progressBarState: ProgressBarState,
    val productsLoaded: Boolean,
    val title: String,
    val description: String,
    val info: String?,
    val segments: AdditionalProducts,
    val selectedSegment: Int,
    val productsForSegment: AdditionalProducts,
    val cart: CodeSet,
    val canAddAnother: CodeSet,
    val showCartAdditionSuccessOverlay: Boolean,
    val showOverflowSnackbar: Boolean,
)
