/*
 * A ContinueEvent that carries one ShopProduct and compares equal by that product.
 */
package app.layout.chain

import app.checkout.ShopProduct

data class AddCard(val item: ShopProduct) : ContinueEvent()
