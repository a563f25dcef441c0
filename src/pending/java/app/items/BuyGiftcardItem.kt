/*
 * Models a giftcard cart entry whose validity depends on its product type. Youth purchase and
 * renew giftcards need a selected age, and clearError copies the item with the age error set or
 * cleared by that check.
 */
package app.items

import android.os.Bundle
import app.checkout.Labeled
import app.checkout.OrderItem
import app.checkout.ProductType
import app.checkout.ShopProduct
import app.checkout.VoucherDesign
import com.brainbehind.AlnoRio.R

data class BuyGiftcard(
    override val product: ShopProduct,
    val design: VoucherDesign,
    val personalisationData: OrderItem,
    val selectedYouthAge: Int?,
    val youthAgeError: Int?,
    val onlyDigital: Boolean,
    val pomoCheckLoading: Boolean,
    override val appliedCode: Labeled?,
    override val id: String
) : CartItem(), CartEntry {

    override fun toBundle(): Bundle = product.toAnalyticsBundle()

    override fun isOnlyDigital(): Boolean = onlyDigital

    /**
     * True for any non-youth product; for the two youth types, true only once selectedYouthAge is
     * non-null.
     */
    override fun isValid(): Boolean =
        !(product.productType == ProductType.YouthPurchaseGiftcard || product.productType == ProductType.YouthRenewGiftcard) || selectedYouthAge != null

    // Youth giftcards need a selected age; set or clear the age error accordingly.
    override fun clearError(): CartItem = copy(
        youthAgeError = if (isValid()) null else R.string.cart_new_card_error_year
    )
}
