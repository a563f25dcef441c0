/*
 * Effect, typed as EmailError, that names the personalisation field to scroll to.
 */
package app.voucher

data class ScrollToField(val fieldId: PERSO_FIELDNAMES) : EmailError()
