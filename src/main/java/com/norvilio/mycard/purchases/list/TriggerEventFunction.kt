/*
 * Passes each screen event unchanged to the view model's onTriggerEvent, usable as a plain
 * function value.
 */
package com.norvilio.mycard.purchases.list

class TriggerEventFunction(
    private val viewModel: PurchasesListViewModel
) : (PurchasesListScreenEvents) -> Unit {
    override fun invoke(event: PurchasesListScreenEvents) = viewModel.onTriggerEvent(event = event)
}
