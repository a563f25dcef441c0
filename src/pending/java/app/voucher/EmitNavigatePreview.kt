/*
 * When invoked, emits a NavigatePreview effect wrapping the stored images on the view model's
 * effectChannel.
 */
package app.voucher

import kotlinx.coroutines.CoroutineScope

class EmitNavigatePreview(
    val store: BuyGiftViewModel,
    val images: List<ProductImage>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        store.effectChannel.emit(NavigatePreview(images))
    }
}
