/*
 * A screen action carrying the one ShopProduct it concerns.
 */
package app.voucher

import app.checkout.ShopProduct

data class AddCard(val item: ShopProduct) : ScreenAction()
