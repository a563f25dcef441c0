/*
 * Emits a BusinessFlagEvent on the view model's events, pairing whether the current form's
 * customer type is BUSINESS with the isBusiness value given at construction.
 */
package app.cardmodel

import app.checkout2.AccountType
import app.checkout2.BusinessFlagEvent
import app.checkout2.CheckoutFormDataState

internal class BusinessFormEmitter(
    private val viewModel: BusinessCheckoutViewModel,
    private val isBusiness: Boolean
) {
    suspend operator fun invoke() {
        val flowData = viewModel.formState.value as CheckoutFormDataState

        viewModel.events.emit(
            BusinessFlagEvent(
                hadFlag = flowData.customerType == AccountType.BUSINESS,
                flag = isBusiness
            )
        )
    }
}
