/*
 * Finds the first field, in CheckoutFieldList order rather than result order, that has an
 * ExcursionLinkItem validation result, and emits ScrollToField for it; if no field matches,
 * nothing is emitted.
 */
package app.cardmodel

import app.checkout2.CheckoutFieldList
import app.checkout2.CheckoutFormValidationResult
import app.checkout2.ExcursionItem
import app.checkout2.ScrollToField
import validation.ExcursionLinkItem

private suspend fun ShopCheckoutViewModel.emitMatchedItems(
    validation: CheckoutFormValidationResult
) {
    val matched = CheckoutFieldList.fields.firstNotNullOfOrNull { f ->
        validation.results.firstOrNull { it is ExcursionLinkItem && it.field == f }?.field as ExcursionItem?
    }
    if (matched != null) events.emit(ScrollToField(matched))
}
