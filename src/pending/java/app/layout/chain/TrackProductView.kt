/*
 * A ContinueEvent that carries one ShopProduct and compares equal by shopProduct.
 */
package app.layout.chain

import app.checkout.ShopProduct

data class TrackProductView(val shopProduct: ShopProduct) : ContinueEvent()
