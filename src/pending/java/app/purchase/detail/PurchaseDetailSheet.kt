package app.purchase.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.card.model.CardFormState
import app.ui3.PurchaseSheetContent

// Content of the purchase bottom sheet; the variant selects how the sheet callback is wired.
internal class PurchaseDetailSheet(
    private val variant: Int,
    private val onDismiss: (Any?) -> Unit,
    private val purchase: CardFormState,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Variant 0 forwards whatever the sheet passes to its callback; any other variant ignores
        // that value and always reports this sheet's purchase.
        when (variant) {
            0 -> {
                PurchaseSheetContent(purchase, { onDismiss(it) })
            }
            else -> {
                PurchaseSheetContent(purchase, { onDismiss(purchase) })
            }
        }
    }
}
