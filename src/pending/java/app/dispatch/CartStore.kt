/*
 * Keeps the cart in a DispatchHolder and exposes it as a StateFlow together with a derived
 * checkout flow. Every change goes through the holder's updateState, updateItem, addItem or
 * addVoucher. Promo codes and vouchers each carry a session token. Those tokens are released on
 * the server through syncTokens when the cart is cleared, or when removing an item leaves a code
 * or voucher with nothing attached.
 */
package app.dispatch

import app.alnorio.flow.CouponServiceHolder
import app.alnorio.flow.VoucherRepository
import app.card.model.Card
import app.checkout.Coupon
import app.checkout.CouponApplicationItem
import app.checkout.CouponCartModification
import app.checkout.PromoCode
import app.checkout.ShopProduct
import app.checkout.Voucher
import app.checkout.VoucherCode
import app.collections.toImmutableList
import app.collections.toImmutableMap
import app.collections.toImmutableSet
import app.core.DispatchHolder
import app.flow.DerivedStateFlow
import app.items.Cart
import app.items.CartEntry
import app.items.CartItem
import app.items.ExtendCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import shop.network.ShopApiClient

class CartStore(
    private val scope: CoroutineScope,
    private val service: ShopApiClient,
    private val retrieveCoupon: CouponServiceHolder,
    private val retrieveVoucher: VoucherRepository
) {
    /**
     * The single source of truth; state and checkoutState both read from it.
     */
    private val stateHolder = DispatchHolder()
    
    val state: StateFlow<Cart> = stateHolder.current.asStateFlow()
    val checkoutState: DerivedStateFlow<CheckoutData> = stateHolder.derived
    
    fun addItems(items: ArrayList<CartItem>) {
        // Appends in the given order without checking for duplicate ids.
        stateHolder.updateState { it.copy(cartItems = (it.cartItems + items).toImmutableList()) }
    }

    fun refreshItems() {
        // Clears the error on every item and keeps the order.
        stateHolder.updateState { it.copy(cartItems = it.cartItems.map { item -> item.clearError() }.toImmutableList()) }
    }
    
    fun replaceItem(item: CartItem) {
        stateHolder.updateState {
            // Every entry with a matching id is swapped; if no id matches, the list stays the
            // same.
            it.copy(cartItems = it.cartItems.map { existing -> if (existing.id == item.id) item else existing }.toImmutableList())
        }
    }

    fun applyCoupon(
        items: Map<String, ShopProduct>,
        coupon: Coupon,
        sessionToken: String
    ) {
        val cartItems = state.value.cartItems
        // Only cart items whose id is a key in items get a modification. For example, with cart
        // ids a and b and items holding only b, a single modification is made, for b.
        val mappings = cartItems.mapNotNull { item ->
            val qNewProd = items[item.id] ?: return@mapNotNull null
            // Digital cart entries refer to the digital version of their product, if there is one
            val pOld = (item as? CartEntry)?.takeIf { it.isDigital() }?.product?.digitalProductVersion ?: item.product
            // originalDigitalVersion is the digital version for digital entries and the plain
            // product otherwise; previousProduct is always the item's own product.
            CouponCartModification(
                localCartId = item.id,
                previousProduct = item.product,
                newProduct = qNewProd,
                originalDigitalVersion = pOld
            )
        }

        // Apply to local state
        for (mod in mappings) {
            // Each affected item is updated on its own, by local id, before the promo code is
            // recorded.
            stateHolder.updateItem(mod.localCartId) { it.withCoupon(mod, coupon) }
        }

        val applicationItem = CouponApplicationItem(
            coupon = coupon,
            associatedCartItems = mappings,
            sessionToken = sessionToken
        )
        stateHolder.updateState {
            // The entry is keyed by the coupon code, so applying the same code again replaces the
            // earlier application. It is added even when no cart item matched.
            it.copy(activePromoCodes = (it.activePromoCodes + (PromoCode(coupon.code) to applicationItem)).toImmutableMap())
        }
    }
    
    fun addVoucher(voucher: Voucher, product: ShopProduct, card: Card, sessionToken: String) {
        val extendCard = ExtendCard(card, product, "", "", VoucherCode(voucher.code))
        
        // The voucher is registered against the id of the entry that was just added.
        stateHolder.addItem(extendCard)
        stateHolder.addVoucher(voucher, extendCard.id, sessionToken)
    }
    
    fun clear() {
        val newState = stateHolder.updateState { Cart() }
        // Tokens are gathered from both the promo and voucher maps of the value returned by
        // updateState.
        val tokens = newState.activePromoCodes.values.map { it.sessionToken } + 
                     newState.activeVoucherCodes.values.map { it.sessionToken }
        if (tokens.isNotEmpty()) {
            syncTokens(tokens)
        }
    }
    
    fun setProductSelected(product: ShopProduct, selected: Boolean) {
        stateHolder.updateState {
            it.copy(
                additionalProducts = if (selected) {
                    (it.additionalProducts + product).toImmutableSet()
                } else {
                    (it.additionalProducts - product).toImmutableSet()
                }
            )
        }
    }
    
    // Releases the given session tokens on the server; failures are only logged
    fun syncTokens(tokens: List<String>) {
        // Fire-and-forget in the store's scope, so callers do not wait for the server.
        scope.launch {
            try {
                service.releaseResourceLocks(tokens)
            } catch (e: Exception) { e.printStackTrace() }
        }
    }
    
    fun removeItem(item: CartItem) {
        val localId = item.id
        val cartState = stateHolder.updateState { state ->
            val eligibleItemsPromos = state.activePromoCodes.mapValues { entry ->
                entry.value.copy(
                    associatedCartItems = entry.value.associatedCartItems.filter { mod -> mod.localCartId != localId }
                )
            }.filterValues { it.associatedCartItems.isNotEmpty() }.toImmutableMap()

            // Vouchers are tied to a single item, so any voucher linked to it is dropped.
            val valuesCodes = state.activeVoucherCodes.filterValues { it.localCartId != localId }.toImmutableMap()

            state.copy(
                cartItems = state.cartItems.filter { cartItem -> cartItem.id != localId }.toImmutableList(),
                activePromoCodes = eligibleItemsPromos,
                activeVoucherCodes = valuesCodes
            )
        }
        
        val currentState = stateHolder.current.value
        
        // Promo codes and vouchers that no longer apply to any item release their session tokens
        val removedPromoKeys = cartState.activePromoCodes.keys - currentState.activePromoCodes.keys
        val removedPromos = removedPromoKeys.mapNotNull { cartState.activePromoCodes[it] }
        
        val removedVoucherKeys = cartState.activeVoucherCodes.keys - currentState.activeVoucherCodes.keys
        val removedVouchers = removedVoucherKeys.mapNotNull { cartState.activeVoucherCodes[it] }

        // The server is only called when at least one promo or voucher went away.
        if (removedPromos.isNotEmpty() || removedVouchers.isNotEmpty()) {
            val syncTokensList = removedPromos.map { it.sessionToken } + removedVouchers.map { it.sessionToken }
            syncTokens(syncTokensList)
        }
    }
}
