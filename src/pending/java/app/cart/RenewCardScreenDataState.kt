/*
 * Immutable snapshot of the renew card screen: loading and error flags, texts, renewable products
 * and their count, cart contents, the success overlay flag and the other-card form state.
 */
package app.cart

import app.content.ProgressBarState
import app.payment.DataState
import app.products.AdditionalProducts
import app.products.ProductList

data class RenewCardScreenDataState(val progressBarState: ProgressBarState, val productsLoaded: Boolean, val productsLoadingError: Boolean, val title: String, val description: String, val renewData: AdditionalProducts, val renewableItemsCount: Int, val alreadyInCart: ProductList, val cart: ProductList, val canAddAnotherRenewable: Boolean, val showCartAdditionSuccessOverlay: Boolean, val renewOtherDataState: DataState)
