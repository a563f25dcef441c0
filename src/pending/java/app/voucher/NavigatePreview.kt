/*
 * Effect, typed as EmailError, that carries the product images to preview.
 */
package app.voucher

data class NavigatePreview(
    val images: List<ProductImage>,
) : EmailError()
