/*
 * Forwards a product and its include flag to onSelect, wrapped as IncludeAdditionalProduct for
 * kind 0 and as IncludeAdditionalProductAction for any other kind.
 */
package app.cart.ui

import app.cart2.IncludeAdditionalProductAction
import app.checkout.ShopProduct

class ProductSelectionHandler(
    private val kind: Int,
    private val onSelect: Function1<Any, Unit>,
) : Function2<ShopProduct, Boolean, Unit> {
    override fun invoke(prod: ShopProduct, include: Boolean) {
        when (kind) {
            0 -> onSelect.invoke(IncludeAdditionalProduct(prod, include))
            else -> onSelect.invoke(IncludeAdditionalProductAction(prod, include))
        }
    }
}
