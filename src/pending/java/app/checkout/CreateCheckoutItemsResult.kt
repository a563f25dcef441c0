/*
 * Cart items built for checkout, with their session tokens, which may be null.
 */
package app.checkout

data class CreateCheckoutItemsResult(
        val items: List<CartItem>,
        val sessionTokens: List<String?>
)
