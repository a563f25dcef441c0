/*
 * A ContinueEvent that carries one ShopProduct and compares equal by that item.
 */
package app.layout.chain

import app.checkout.ShopProduct

data class RemoveCard(val item: ShopProduct) : ContinueEvent()
