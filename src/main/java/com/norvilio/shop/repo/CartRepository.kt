/*
 * Keeps one Cart, exposes its state as read-only flows and passes item, promo-code and
 * additional-product edits through to it. When removing items, removing a promo code or clearing
 * the cart gives back entries that carry session tokens, those tokens go to
 * ShopService.releaseSessions in a coroutine launched on the injected scope, so callers never wait
 * on the network. Applying a promo code swaps the products of the affected items and stores the
 * recorded swaps with the coupon and its session token. Coupon lookup goes to RetrieveCoupon with
 * the current items.
 */
package com.norvilio.shop.repo

import com.norvilio.core.DataState2
import com.norvilio.shop.domain.Coupon
import com.norvilio.shop.domain.CouponApplicationItem
import com.norvilio.shop.domain.CouponCartModification
import com.norvilio.shop.domain.CouponRetrieve
import com.norvilio.shop.domain.PromoCode
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.network.ShopService
import com.norvilio.shop.usecases.RetrieveCoupon
import com.norvilio.shop.utils.Cart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CartRepository(
    private val coroutineScope: CoroutineScope,
    private val service: ShopService,
    private val retrieveCoupon: RetrieveCoupon
) {
    private val cart = Cart()

    val cartData = cart.cartData.asStateFlow()
    val cartValid = cart.cartValid


    fun addCartItems(items: List<Cart.Item>) {
        cart.addCartItems(items)
    }

    fun addCartItem(item: Cart.Item) {
        cart.addCartItem(item)
    }

    fun removeCartItem(id: String) {
        // Tokens are released only when the cart returns removed entries, so an unknown id sends
        // no request.
        cart.removeCartItem(id).takeIf { it.isNotEmpty() }?.let {
            releaseSessionTokens(it.map { it.sessionToken })
        }
    }


    fun removeCartItem(item: Cart.Item) {
        removeCartItem(item.id)
    }

    fun updateCartItem(item: Cart.Item) {
        cart.updateItem(item)
    }

    fun updateCartItem(itemId: String, block: (Cart.Item) -> Cart.Item) {
        cart.updateItem(itemId, block)
    }

    fun updateCartItemAndGet(itemId: String, block: (Cart.Item)->Cart.Item) =
        cart.updateItemAndGet(itemId, block)

    fun updateCouponApplicationItemProduct(localCartId: String, newProd: ShopProduct, digital: Boolean) {
        cart.updateCouponApplicationItemProduct(localCartId, newProd, digital)
    }

    fun applyPromoCode(items: Map<String, ShopProduct>, coupon: Coupon, sessionToken: String) {
        // Builds one modification per cart item whose id is a key of items, and keys that match no
        // cart item are ignored. For a DigitalSwitchable item with onlyDigital set, the original
        // recorded is its product's digital version, or the product itself when there is none.
        val modifications = cartData.value.cartItems.mapNotNull { item ->
            if (items.containsKey(item.id)) {
                val originalProduct = if(item is Cart.DigitalSwitchable && item.onlyDigital) {
                    item.product.digitalProductVersion ?: item.product
                } else {
                    item.product
                }
                // The key was checked above, so this lookup yields the replacement product.
                CouponCartModification(item.id, item.product, items[item.id]!!, originalProduct)
            } else null
        }
        // Each matched item gets its new product and the coupon code before the code and its
        // modifications are added to the cart.
        modifications.forEach { mod ->
                cart.updateItem(mod.localCartId) { it.copyForPromoUpdate(mod.newProduct, coupon.code) }
        }
        cart.addPromoCode(coupon.code, CouponApplicationItem(coupon, modifications, sessionToken))
    }

    fun removePromoCode(code: PromoCode) {
        // Null means nothing was stored for the code, so no release is sent.
        cart.removePromoCode(code)?.let {
            releaseSessionTokens(listOf(it.sessionToken))
        }


    }

    fun includeAdditionalProduct(product: ShopProduct, include: Boolean) {
        cart.includeAdditionalProduct(product, include)
    }

    fun clearAdditionalProducts() {
        cart.clearAdditionalProducts()
    }

    fun clearCart() {
        // Unlike item removal, a release is launched even when the cart was already empty.
        cart.clear().let { items ->
            releaseSessionTokens(items.map { it.sessionToken })
        }
    }

    fun validateCart() {
        cart.validateItems()
    }

    fun releaseSessionTokens(tokens: List<String>) {
        // Returns at once, and the request runs later in the injected scope and is dropped if that
        // scope is cancelled first.
        coroutineScope.launch {
            releaseSessionTokensSuspended(tokens)
        }
    }

    fun getAllActiveSessionTokens(): List<String> {
        return cartData.value.activePromoCodes
            .map { (_, it) -> it.sessionToken }
    }

    // Failures are only logged; releasing sessions is best effort.
    private suspend fun releaseSessionTokensSuspended(tokens: List<String>) = try {
        service.releaseSessions(tokens)
    } catch (err: Exception) {
        err.printStackTrace()
    }

    /**
     * The current items are read once, when this flow is created.
     */
    fun retrieveCoupon(promoCode: String): Flow<DataState2<CouponRetrieve>> =
        retrieveCoupon.execute(promoCode, cartData.value.cartItems)
}
