/*
 * Keeps a shopping cart as one immutable Data snapshot inside a MutableStateFlow, so every change
 * swaps the whole snapshot through update, getAndUpdate or updateAndGet. Data holds the line
 * items, the promo codes active on the cart with their per-item application records, and a set of
 * extra products. Items are either new card purchases or card extensions, and their copy helpers
 * change the product, the digital flag or the coupon while keeping the id. Removing items,
 * clearing the cart and removing a code hand back the coupon records that dropped out, and
 * removing a code puts back each linked item's old product. cartValid is mapped from cartData
 * through mapState, and its value reflects whether every item in the current snapshot passes
 * isValid.
 */
package com.norvilio.shop.utils

import android.os.Bundle
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.core.utils.mapState
import com.norvilio.shop.R
import com.norvilio.shop.domain.CouponApplicationItem
import com.norvilio.shop.domain.CouponCartModification
import com.norvilio.shop.domain.PromoCode
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.domain.ShopProductType
import java.util.UUID
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class Cart {
    /**
     * Because Data is a data class, a snapshot equal to the current one causes no emission, as
     * MutableStateFlow skips equal values.
     */
    data class Data(
        val cartItems: ImmutableList<Item> = persistentListOf(),
        val activePromoCodes: ImmutableMap<PromoCode, CouponApplicationItem> = persistentMapOf(),
        val additionalProducts: ImmutableSet<ShopProduct> = persistentSetOf()
    ) {
        /**
         * ExtendCard items never count as physical, whatever their onlyDigital flag is. Only extra
         * products or a BuyNewCard that is not digital-only make this true.
         */
        fun hasPhysicalProducts(): Boolean {
            return additionalProducts.isNotEmpty() || cartItems.any { it is Item.BuyNewCard && it.onlyDigital ==false}
        }

        fun isEmpty(): Boolean {
            // An active promo code on its own keeps the cart non-empty, even with no items or
            // extra products.
            return cartItems.isEmpty() && additionalProducts.isEmpty() && activePromoCodes.isEmpty()
        }

        /**
         * The total adds product.displayPrice for cart items only, so it does not take the digital
         * price that BuyNewCard.price would pick, and it leaves out extra products. For example,
         * items at 10.0 and 5.5 give 15.5 with two bundles.
         */
        fun getAnalyticsItemsRepresentation(): Pair<Double, List<Bundle>> {
            return Pair(
                first = cartItems.sumOf { it.product.displayPrice },
                second = cartItems.map { it.analyticsParams }
            )
        }

        /**
         * For example, two line items and one extra product give 3.
         */
        fun getCartItemsCount(): Int {
            return cartItems.size + additionalProducts.size
        }

        fun containsOnlyRenews(): Boolean {
            // With no items this returns true, because all on an empty list is true.
            return cartItems.all { it is Item.ExtendCard }
        }
    }
    /**
     * The update lambdas used below may be retried if the value changes concurrently, so they must
     * have no side effects.
     */
    val cartData = MutableStateFlow(Data())

    /**
     * An empty cart counts as valid here, because all on an empty list is true.
     */
    val cartValid:StateFlow<Boolean> = cartData.mapState {data->
        data.cartItems.all { it.isValid() }
    }

    /**
     * Both Item variants implement this, so callers can read the flags without matching on the
     * concrete type.
     */
    interface DigitalSwitchable {
        val onlyDigital: Boolean
        val pomoCheckLoading: Boolean
    }

    /**
     * Both variants take id as a constructor parameter, so copy keeps an item's id. This id is
     * what updateItem, removeCartItem and coupon records match on.
     */
    sealed class Item {
        abstract val product: ShopProduct
        abstract val appliedCouponCode:PromoCode?
        open val id: String = UUID.randomUUID().toString()
        abstract fun isValid():Boolean
        abstract fun validate(): Item
        abstract val analyticsParams: Bundle

        data class BuyNewCard(
            override val product:ShopProduct,
            val selectedYouthAge: Int? = null,
            val youthAgeError: Int? = null,
            override val onlyDigital: Boolean = false,
            override val pomoCheckLoading: Boolean = false,
            override val appliedCouponCode:PromoCode? = null,
            override val id: String = UUID.randomUUID().toString()
        ): Item(), DigitalSwitchable {
            /**
             * isValid checks the same rule but leaves the error alone. This call is what sets
             * youthAgeError for display, or clears it once an age is chosen or the product is not
             * a youth card.
             */
            override fun validate(): BuyNewCard {
                return this.copy(
                    youthAgeError = if (product.type == ShopProductType.YouthCardPurchase) {
                        if (selectedYouthAge == null) {
                            R.string.cart_new_card_error_year
                        } else null
                    } else null
                )
            }

            /**
             * When onlyDigital is set, this falls back to the base product if there is no digital
             * version.
             */
            val price: Double
                get() = if (onlyDigital == true) {
                    (product.digitalProductVersion ?: product).displayPrice
                } else {
                    product.displayPrice
                }

            /**
             * A missing digital version or a null digital title both fall back to product.title.
             */
            val title: String?
                get() = (if (onlyDigital == true) {
                    product.digitalProductVersion?.title
                } else null) ?: product.title

            override fun isValid(): Boolean {
                return if(product.type == ShopProductType.YouthCardPurchase) {
                    selectedYouthAge != null
                } else true
            }

            /**
             * This adds the chosen age as item_variant to the bundle taken from
             * product.analyticsItem.
             */
            override val analyticsParams: Bundle get() {
                val itm = product.analyticsItem
                if(selectedYouthAge!= null) {
                    itm.putString("item_variant", selectedYouthAge.toString())
                }
                return itm
            }
        }

        /**
         * The id comes from the card number, so any two extensions of the same card share an id
         * and match together in id-based updates and removal.
         */
        data class ExtendCard(
            val card: AlnoRio,
            override val product: ShopProduct,
            val oldDisplayPriceText: String,
            val newDisplayPriceText: String,
            override val onlyDigital: Boolean = false,
            override val pomoCheckLoading: Boolean = false,
            override val appliedCouponCode:PromoCode? = null,
            override val id: String = card.cardNumber.toString()
        ): Item(), DigitalSwitchable {

            /**
             * Extensions have no input to check, so validate returns the item unchanged.
             */
            override fun isValid(): Boolean {
                return true
            }

            override val analyticsParams: Bundle get() {
                return product.analyticsItem
            }

            override fun validate(): ExtendCard {
                return this
            }
        }

        /**
         * For a digital-only BuyNewCard, the given product replaces only the digitalProductVersion
         * of the current product, and the base product stays. appliedCouponCode defaults to null,
         * so calling this without it clears the coupon, as removePromoCode does.
         */
        fun copyForPromoUpdate(
            product: ShopProduct,
            appliedCouponCode: PromoCode? = null
        ) :Item {
            return when(this) {
                is BuyNewCard -> {
                    copy(
                        product = if (onlyDigital == true) {
                            this.product.copy(digitalProductVersion = product)
                        } else product,
                        appliedCouponCode = appliedCouponCode
                    )
                }
                is ExtendCard -> {
                    copy(
                        product = product,
                        appliedCouponCode = appliedCouponCode
                    )
                }
            }
        }

        /**
         * The product and the digital flag are replaced together, and the coupon code is kept.
         */
        fun switchProduct(
            product: ShopProduct,
            digital: Boolean
        ):Item {
            return when(this) {
                is BuyNewCard -> {
                    copy(
                        product = product,
                        onlyDigital = digital
                    )
                }
                is ExtendCard -> {
                    copy(
                        product = product,
                        onlyDigital = digital
                    )
                }
            }
        }

        /**
         * Only the flag changes. price and title then pick the digital version if one exists.
         */
        fun updateDigital(digital: Boolean):Item {
            return when(this) {
                is BuyNewCard -> {
                    copy(
                        onlyDigital = digital
                    )
                }
                is ExtendCard -> {
                    copy(
                        onlyDigital = digital
                    )
                }
            }
        }
    }


 /**
  * The items are appended as given, with no check for ids already in the cart.
  */
 fun addCartItems(items: List<Item>) {
     cartData.update { oldData ->
         oldData.copy(
             cartItems = (oldData.cartItems + items).toImmutableList()
         )
     }
 }

    fun addCartItem(item: Item) {
        cartData.update { oldData ->
            oldData.copy(
                cartItems = (oldData.cartItems + item).toImmutableList()
            )
        }
    }

    // Returns the coupons that no longer apply to any item after the removal.
    fun removeCartItem(itemId: String):List<CouponApplicationItem> {
        // getAndUpdate returns the snapshot from before the change. For example, code A linked to
        // items x and y and code B linked to x: removing x leaves A with y and drops B.
        val old = cartData.getAndUpdate { oldData ->
            val newPromoCodes = oldData.activePromoCodes.mapValues { appItem ->
                val v = appItem.value
                v.copy(
                    associatedCartItems = v.associatedCartItems.filterNot { assoc -> assoc.localCartId == itemId }
                )
            }.filterValues { it.associatedCartItems.isNotEmpty() }

            oldData.copy(
                cartItems = oldData.cartItems.filterNot { it.id == itemId }.toImmutableList(),
                activePromoCodes = newPromoCodes.toImmutableMap()
            )
        }
        val newActivePromoCodes = cartData.value.activePromoCodes
        // The returned records come from the old snapshot, so they still list the removed item.
        val removedPromoCodes = old.activePromoCodes.keys - newActivePromoCodes.keys
        return removedPromoCodes.mapNotNull { old.activePromoCodes[it] }
    }

    fun clear():List<CouponApplicationItem> {
        // Every record that was active before the reset is returned.
        val old = cartData.getAndUpdate {
            Data()
        }
        return old.activePromoCodes.values.toList()
    }

    fun updateItem(newItem: Item) {
        // If no item has a matching id, the snapshot content is unchanged.
        cartData.update { oldData ->
            oldData.copy(
                cartItems = oldData.cartItems.map {
                    if (it.id == newItem.id) {
                        newItem
                    } else {
                        it
                    }
                }.toImmutableList()
            )
        }
    }

    fun updateItem(id: String, block: (Item) -> Item) {
        // block runs inside the update lambda, so it may be called again on a retry.
        cartData.update { oldData ->
            oldData.copy(
                cartItems = oldData.cartItems.map {
                    if (it.id == id) {
                        block(it)
                    } else {
                        it
                    }
                }.toImmutableList()
            )
        }
    }

    fun updateItemAndGet(id: String, block: (Item) -> Item): Item? {
        // The returned item is read from the new snapshot, and the result is null when no item had
        // the id.
        val newValue = cartData.updateAndGet { oldData ->
            oldData.copy(
                cartItems = oldData.cartItems.map {
                    if (it.id == id) {
                        block(it)
                    } else {
                        it
                    }
                }.toImmutableList()
            )
        }
        return newValue.cartItems.firstOrNull { it.id == id }
    }

    fun addPromoCode(code: PromoCode, applicationItem: CouponApplicationItem) {
        // Adding a code that is already active replaces its record.
        cartData.update { oldData ->
            oldData.copy(
                activePromoCodes = (oldData.activePromoCodes + (code to applicationItem)).toImmutableMap()
            )
        }
    }

    // Restores the pre-coupon products of the affected items and drops the code.
    fun removePromoCode(code: PromoCode): CouponApplicationItem? {
        // An unknown code returns the snapshot unchanged. Linked items go through
        // copyForPromoUpdate without a code, so their appliedCouponCode becomes null.
        val result = cartData.getAndUpdate { oldData ->
            val oldItem = oldData.activePromoCodes[code]
            if (oldItem == null) {
                oldData
            } else {
                oldData.copy(
                    cartItems = oldData.cartItems.map {
                        val associatedItem =
                            oldItem.associatedCartItems.firstOrNull { assoc -> assoc.localCartId == it.id }
                        if (associatedItem != null) {
                            it.copyForPromoUpdate(product = associatedItem.oldProduct)
                        } else {
                            it
                        }
                    }.toImmutableList(),
                    activePromoCodes = (oldData.activePromoCodes - code).toImmutableMap()
                )
            }
        }
        // result is the old snapshot, so this is the record that was just removed, or null if the
        // code was not active.
        return result.activePromoCodes[code]
    }

    fun includeAdditionalProduct(product: ShopProduct, include: Boolean) {
        // Set semantics make adding a present product or removing an absent one a no-op.
        cartData.update { oldData ->
            val newList = if (include) oldData.additionalProducts + product else oldData.additionalProducts - product
            oldData.copy(
                additionalProducts = newList.toImmutableSet()
            )
        }
    }

    fun clearAdditionalProducts() {
        cartData.update { oldData ->
            oldData.copy(
                additionalProducts = persistentSetOf()
            )
        }
    }

    fun validateItems() {
        // Each item's validate refreshes its error fields, so call this before showing errors.
        cartData.update { oldData->
            oldData.copy(
                cartItems = oldData.cartItems.map { it.validate() }.toImmutableList()
            )
        }
    }

    /**
     * Only the coupon records change here, not the cart items. For the matching item, newProduct
     * is replaced.
     */
    fun updateCouponApplicationItemProduct(localCartId: String, newProd: ShopProduct, digital:Boolean) {
        cartData.update { oldData ->
            val newActivePromoCodes =
                oldData.activePromoCodes.mapValues { (_, couponApplicationItem) ->
                    couponApplicationItem.copy(
                        associatedCartItems = couponApplicationItem.associatedCartItems.map { assocProd->
                            if (assocProd.localCartId == localCartId) {
                                // For a digital switch, the restore target becomes the old
                                // product's digital version when one exists. This matches how
                                // copyForPromoUpdate writes into digitalProductVersion for
                                // digital-only purchases.
                                val oldProd = if(digital) {
                                    assocProd.oldProduct.digitalProductVersion ?: assocProd.oldProduct
                                } else {
                                    assocProd.oldProduct
                                }
                                assocProd.copy(
                                    newProduct = newProd,
                                    oldProduct = oldProd,
                                )
                            } else {
                                assocProd
                            }
                        }
                    )
                }
            oldData.copy(
                activePromoCodes = newActivePromoCodes.toImmutableMap()
            )
        }
    }
}
