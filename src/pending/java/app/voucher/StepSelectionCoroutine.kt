/*
 * Maps each voucher field to a fixed list index and suspends while the list animates to that item.
 */
package app.voucher

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun StepSelectionCoroutine(
    event: AddressToolbar,
    listState: LazyListState
) {
    // The when has no else branch, so every field needs its own index here.
    val step = when (event.field) {
        VoucherField.greeting -> 4
        VoucherField.recipientType -> 7
        VoucherField.recipient -> 8
        VoucherField.sender -> 9
        VoucherField.recipientEmail -> 10
        VoucherField.message -> 11
    }
    listState.animateScrollToItem(step)
}
