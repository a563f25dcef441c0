/*
 * Pairs two string-keyed maps of cart entries, named local and cart.
 */
package app.voucher

data class CartEntriesHolder(
    val local: Map<String, CartItemValue.Entries>,
    val cart: Map<String, CartItemValue.Entries>,
)
