/*
 * Action asking to show the invoices sheet for the given purchase form state.
 */
package app.purchases

import app.card.model.CardFormState

data class ShowInvoicesSheet(val purchase: CardFormState): PurchasesAction()
