/*
 * Carries the title and description text for the renew screen.
 */
package app.checkout

data class ShopRenewScreenData(
    val title: String,
    val description: String
)
