/*
 * Emits a success snackbar whose formatted text includes the retrieved coupon's code.
 */
package app.cart2

import app.checkout.CouponRetrieve
import app.checkout.PromoCode
import app.content.FormattedResource
import com.brainbehind.AlnoRio.R

class ShowPromoAddedSnackbar(private val viewModel: ShopSummaryViegetModel, private val promoCode: CouponRetrieve) {
    /**
     * The one-argument ShowSnackbar constructor supplies SuccessState as the style.
     */
    suspend operator fun invoke() = viewModel.mutableEvents.emit(ShowSnackbar(message = FormattedResource(R.string.cart_promo_code_label_add_success, PromoCode(promoCode.coupon.code))))
}
