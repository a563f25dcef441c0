/*
 * Side effect that SideEffectHandler answers by opening this URL with a view intent.
 */
package app.purchases

data class DownloadInvoiceReceipt(val url: String): SideEffect()
