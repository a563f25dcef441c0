/*
 * Renders the cart list's section headers and gaps, keyed by an integer code. Each instance holds
 * a code, and its content lambda draws either a heading followed by a small spacer, or a larger
 * spacer on its own. The companion object holds one preset for each code from 0 to 5.
 */
package app.cart2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.elements.CheckoutSpacer
import app.theme.alnoRioColors
import app.theme.alnoRioSpacings
import app.theme.alnoRioTypography
import com.brainbehind.AlnoRio.R

// Section titles and spacers shown as items of the cart list
class CartSectionItems(
    val type: Int,
) {
    /**
     * The lambda is built once per instance and switches on type. Codes 0, 2 and 4 draw a heading.
     * Codes 1, 3 and any value outside 0–4 fall through to the xl spacer.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        when (type) {
            0 -> {
                // The heading uses the text colour and h2 style. It is followed by an sm spacer,
                // so the heading sits closer to what comes after it than the xl gaps do.
                Text(
                    text = stringResource(R.string.cart_new_card_label_section_title),
                    color = alnoRioColors.text.text,
                    style = alnoRioTypography.headlines.h3.h2,
                )
                CheckoutSpacer(Modifier.height(alnoRioSpacings.sm))
            }

            // This draws only a spacer, with no text, and is the same output as code 3 and the
            // else branch.
            1 -> CheckoutSpacer(Modifier.height(alnoRioSpacings.xl))
            2 -> {
                Text(
                    text = stringResource(R.string.cart_renew_card_label_section_title),
                    color = alnoRioColors.text.text,
                    style = alnoRioTypography.headlines.h3.h2,
                )
                CheckoutSpacer(Modifier.height(alnoRioSpacings.sm))
            }

            3 -> CheckoutSpacer(Modifier.height(alnoRioSpacings.xl))
            4 -> {
                Text(
                    text = stringResource(R.string.cart_voucher_label_section_title),
                    color = alnoRioColors.text.text,
                    style = alnoRioTypography.headlines.h3.h2,
                )
                CheckoutSpacer(Modifier.height(alnoRioSpacings.sm))
            }

            else -> CheckoutSpacer(Modifier.height(alnoRioSpacings.xl))
        }
    }

    companion object {
        /**
         * The presets pair up as 0/1 for new card, 2/3 for renew card and 4/5 for voucher. Code 5
         * has no branch of its own, so voucherSectionSpacer reaches the else branch and looks the
         * same as the other spacers.
         */
        val newCardSectionTitle = CartSectionItems(0)
        val newCardSectionSpacer = CartSectionItems(1)
        val renewCardSectionTitle = CartSectionItems(2)
        val renewCardSectionSpacer = CartSectionItems(3)
        val voucherSectionTitle = CartSectionItems(4)
        val voucherSectionSpacer = CartSectionItems(5)
    }
}
