/*
 * Emits a BusinessFlagEvent with the given flag and whether the form's current customer type is
 * BUSINESS.
 */
package app.cardmodel

import app.checkout2.AccountType
import app.checkout2.BusinessFlagEvent

private suspend fun ShopCheckoutViewModel.emitBusinessFlag(businessFlag: Boolean) {
    events.emit(
        BusinessFlagEvent(
            formChanged = formState.value.customerType == AccountType.BUSINESS,
            businessFlag = businessFlag,
        )
    )
}
