/*
 * Maps the field named by a validation event to a row index in the checkout LazyList, then jumps
 * to that row. Each index is a fixed offset from the number of account rows. Optional invoice and
 * delivery blocks push later rows down. A field that matches no row gives null, and the list does
 * not move. The function suspends on scrollToItem, so it must be called from a coroutine.
 */
package app.checkout2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

/**
 * Scrolls the checkout form list to the row that holds the field of the given event.
 * Fields without a known row are ignored.
 *
 * Account info rows depend on customerType:
 * - PRIVATE:  salutation, firstName, lastName, dateOfBirth
 * - BUSINESS: companyName, companyVat, companyDepartment
 */
suspend fun scrollToErrorLambda(
    event: CheckoutEventBase,
    state: State<CheckoutScreenState>,
    listState: LazyListState,
) {
    // Reads the state once, so every branch works from the same snapshot.
    val value = state.value
    // The event must be a CheckoutViewModelImpl; any other type throws ClassCastException.
    val errorItem = (event as CheckoutViewModelImpl).item
    // The list order is the row order. Its size, 4 for PRIVATE and 3 for BUSINESS, shifts every
    // row that follows.
    val list: List<ExcursionItem> = when (value.checkoutFormData.customerType) {
        AccountType.PRIVATE -> listOf(
            ExcursionItem.personSalutation,
            ExcursionItem.personFirstname,
            ExcursionItem.personLastname,
            ExcursionItem.personBirthday,
        )

        AccountType.BUSINESS -> listOf(
            ExcursionItem.companyName,
            ExcursionItem.companyVat,
            ExcursionItem.companyDepartment,
        )
    }
    val index: Int? = run {
        // Three rows come before the account fields. For example, PRIVATE lastName is at list
        // index 2, which gives row 5.
        if (errorItem in list) return@run list.indexOf(errorItem) + 3
        val size = list.size
        // These fields sit at fixed offsets after the account block. For example, BUSINESS city
        // gives 3 + 6 = 9.
        when (errorItem) {
            ExcursionItem.contactPersonTypeLoginShortExcursion -> return@run size + 3

            ExcursionItem.birthCountry -> return@run size + 4

            ExcursionItem.nationality -> return@run size + 4

            ExcursionItem.companyCountry -> return@run size + 5

            ExcursionItem.postalCode -> return@run size + 5

            ExcursionItem.city -> return@run size + 6

            else -> Unit
        }
        // For private customers, this is the row where the optional blocks begin.
        var rowIndex = size + 7
        val formData = value.checkoutFormData
        // Only business customers have the invoice rows. Any other field moves the start past
        // them; for example, BUSINESS invoiceCountry gives 3 + 13 = 16.
        if (formData.customerType == AccountType.BUSINESS) {
            when (errorItem) {
                ExcursionItem.invoiceAccountingName -> return@run size + 8
                ExcursionItem.invoiceCareOf -> return@run size + 9
                ExcursionItem.invoiceStreet -> return@run size + 10
                ExcursionItem.invoicePostalCode -> return@run size + 11
                ExcursionItem.invoiceCity -> return@run size + 12
                ExcursionItem.invoiceCountry -> return@run size + 13
                else -> rowIndex = size + 14
            }
        }
        // Delivery rows count only when the cart needs shipping. A separate shipping address adds
        // 10 rows; otherwise only 2 rows are added.
        if (value.cartData.needsShipping()) {
            if (formData.differentShippingAddress) {
                when (errorItem) {
                    ExcursionItem.deliveryAccountingName1 -> return@run rowIndex + 3
                    ExcursionItem.deliveryAccountingName2 -> return@run rowIndex + 4
                    ExcursionItem.deliveryStreet -> return@run rowIndex + 5
                    ExcursionItem.deliveryCareOf -> return@run rowIndex + 6
                    ExcursionItem.deliveryPostalCode -> return@run rowIndex + 7
                    ExcursionItem.deliveryCity -> return@run rowIndex + 7
                    ExcursionItem.deliveryCountry -> return@run rowIndex + 8
                    ExcursionItem.deliveryPhoneNumber -> return@run rowIndex + 8
                    ExcursionItem.deliveryMobileNumber -> return@run rowIndex + 9
                    else -> rowIndex += 10
                }
            } else {
                rowIndex += 2
            }
        }
        // Only termsConsent resolves here. For example, PRIVATE without shipping gives 4 + 7 + 1 =
        // 12.
        if (errorItem == ExcursionItem.termsConsent) rowIndex + 1 else null
    }
    // Offset 0 aligns the top of the row with the start of the list.
    if (index != null) {
        listState.scrollToItem(index, 0)
    }
}
