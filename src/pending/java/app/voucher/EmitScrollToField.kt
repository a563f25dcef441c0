/*
 * Turns a personalisation validation result into at most one ScrollToField effect on the view
 * model's effectChannel, checking ids in PERSO_FIELDNAMES_ORDER against the six field results.
 */
package app.voucher

import app.validation.Invalid
import kotlinx.coroutines.CoroutineScope

class EmitScrollToField(
    val mapping: VoucherPersonalisationValidationResult,
    val store: BuyGiftViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Scrolls to the first field, in field order, that failed validation.
        for (id in PERSO_FIELDNAMES_ORDER) {
            // For each id, the six results are searched again; continue skips ids that have no
            // Invalid match, so nothing is emitted when every field passes.
            val invalid = listOf(
                mapping.firstResult,
                mapping.secondResult,
                mapping.thirdResult,
                mapping.fourthResult,
                mapping.fifthResult,
                mapping.sixthResult,
            ).firstOrNull { it.fieldId() == id && it is Invalid }?.fieldId() ?: continue
            store.effectChannel.emit(ScrollToField(invalid))
            return
        }
    }
}
