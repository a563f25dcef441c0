/*
 * Carries the title and description text for the redeem giftcard screen.
 */
package app.checkout

data class ShopRedeemGiftcardScreenData(
    val title: String,
    val description: String
)
