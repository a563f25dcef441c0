/*
 * Renders the checkout success body into a Compose column, as a function object that the caller
 * invokes with the inner padding, a composer and a change mask. All gaps, colours and text styles
 * are read from AppTheme during each pass. The layout node is set up first, then the image and the
 * three texts are emitted in order. The optional block sits between its own composer calls, which
 * run whether or not the block is shown.
 */
package app.checkout.success

import E.A_2
import E.B0_2
import J0.k
import V.C3_2
import Y.d_2
import Y.m_2
import Y.q_2
import com.brainbehind.AlnoRio.R
import paymentsheet.ui.PaymentSheetComposables
import theme.AppTheme

/**
 * Success content for the checkout flow.
 *
 * Shows the success image, a title and a description. When the card limit has not been reached
 * and [showButton] is set, it also shows a card limit hint and a button that calls [onButtonClick].
 */
internal class CheckoutSuccessContent(
    private val cardLimitReached: Boolean,
    private val showButton: Boolean,
    private val onButtonClick: () -> Unit
) : (B0_2, m_2, Int) -> Unit {
    override fun invoke(
        innerPadding: B0_2,
        composer: m_2,
        i: Int
    ) {
        // The cast requires composer to be a q_2. Any other m_2 implementation throws
        // ClassCastException here.
        val composerImpl = composer as q_2
        var dirty = i
        // Only when i has neither the 2 bit nor the 4 bit set does dirty take 4 or 2 from
        // f(innerPadding). Otherwise the caller's bits stand as given.
        if ((i and 6) == 0) {
            dirty = i or if (composerImpl.f(innerPadding)) 4 else 2
        }
        // Skip when nothing changed and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composerImpl.C()) {
            // Example: i = 16 with f false gives dirty 18, and 18 and 0x13 is 18, so only P runs
            // when C() is true. i = 0 gives dirty 2 or 4, which never matches 18, so the layout
            // branch always runs.
            composerImpl.P()
        }
        else {
            // This one base modifier seeds the image size and every text's spacing chain below.
            val modifier = k0.o_2.c
            // The column is padded by innerPadding, so its content sits inside the padding the
            // caller passes in.
            val contentModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c, innerPadding)
            val measurePolicy = A_2.a(E.m_2.d, k0.b_2.n, composer, 54)
            // Captured before the node calls. It is compared with L() below and passed to g_2.z
            // when they differ or when O is set.
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = k0.a_2.d(composer, contentModifier)
            // Creates or reuses the layout node for the column.
            composerImpl.Z()
            if (composerImpl.O) {
                composerImpl.l(k.b)
            }
            else {
                composerImpl.i0()
            }
            d_2.K(composer, measurePolicy, k.g)
            d_2.K(composer, localMap, k.f)
            val setCompositeKeyHash = k.j
            if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
                kotlin.text.g_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            d_2.K(composer, materializedModifier, k.d)

            // The success drawable comes first, above the texts. It gets an empty string as its
            // second argument and the base modifier sized through c_2.r with 300.
            sf.c_2.b(
                zg.d_2.R(R.drawable.ic_checkout_success, composer, 0),
                "",
                androidx.compose.foundation.layout.c_2.r(modifier, 300),
                null,
                null,
                0.0f,
                null,
                composer,
                432,
                120
            )

            // The gaps above the texts shrink down the column: extraLarge for the title, medium
            // for the description and small for the hint. Each is combined with spacing.large
            // through a_2.m.
            val titleModifier = androidx.compose.foundation.layout.a_2.m(
                kotlin.text.g_2.w(modifier, AppTheme.spacing(composer).extraLarge, composer, modifier, 1.0f),
                AppTheme.spacing(composer).large,
                0.0f,
                2
            )
            val title = B0.c_2.Y(composer, R.string.checkout_success_label_title)
            val titleStyle = AppTheme.typography(composer).headline.large
            val titleColors = AppTheme.colors(composer).text
            // The title, description and hint calls share one C3_2.b argument list, including
            // d1.i_2(3) and 65016. They differ only in text, modifier, colour source and style:
            // the title is bold headline, the others are regular body.
            C3_2.b(
                title, titleModifier, titleColors.primary, 0L, null, null, null, 0L, null, d1.i_2(3),
                0L, 0, false, 0, 0, null, titleStyle.bold, composer, 0, 0, 65016
            )

            val descriptionModifier = androidx.compose.foundation.layout.a_2.m(
                kotlin.text.g_2.w(modifier, AppTheme.spacing(composer).medium, composer, modifier, 1.0f),
                AppTheme.spacing(composer).large,
                0.0f,
                2
            )
            val description = B0.c_2.Y(composer, R.string.checkout_success_label_description)
            val descriptionStyle = AppTheme.typography(composer).body.medium
            val descriptionColors = AppTheme.colors(composer).text
            C3_2.b(
                description, descriptionModifier, descriptionColors.primary, 0L, null, null, null, 0L, null, d1.i_2(3),
                0L, 0, false, 0, 0, null, descriptionStyle.regular, composer, 0, 0, 65016
            )

            // V is called with a fixed key before the check and q(false) after it, so the pair
            // runs on every pass whether or not the hint and button appear.
            composerImpl.V(1429687270)
            // Example: cardLimitReached false with showButton true shows the hint and the button.
            // cardLimitReached true hides both, even when showButton is true.
            if (!cardLimitReached && showButton) {
                val hintModifier = androidx.compose.foundation.layout.a_2.m(
                    kotlin.text.g_2.w(modifier, AppTheme.spacing(composer).small, composer, modifier, 1.0f),
                    AppTheme.spacing(composer).large,
                    0.0f,
                    2
                )
                val hint = B0.c_2.Y(composer, R.string.checkout_success_label_card_limit_hint)
                val hintStyle = AppTheme.typography(composer).body.small
                val hintColors = AppTheme.colors(composer).text
                C3_2.b(
                    hint, hintModifier, hintColors.primary, 0L, null, null, null, 0L, null, d1.i_2(3),
                    0L, 0, false, 0, 0, null, hintStyle.regular, composer, 0, 0, 65016
                )

                // The button title comes from g_2.s, which is given the base modifier,
                // spacing.large and the button string resource.
                val buttonTitle = kotlin.text.g_2.s(
                    modifier,
                    AppTheme.spacing(composer).large,
                    composer,
                    R.string.checkout_success_button_title,
                    composer
                )
                // Remembers the click callback, keyed on onButtonClick.
                composerImpl.V(1429713681)
                val onClickChanged = composerImpl.f(onButtonClick)
                var onClick = composerImpl.L()
                // A new lambda is built and stored through f0 only when f returns true for
                // onButtonClick or the slot read by L() holds Y.l.a. Otherwise the stored lambda
                // is reused.
                if (onClickChanged || onClick === Y.l.a) {
                    onClick = { onButtonClick() }
                    composerImpl.f0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onClickAction = onClick as () -> Unit
                composerImpl.q(false)
                // The button receives the stored lambda, so a new onButtonClick reaches it only
                // through the check above.
                PaymentSheetComposables.primaryButton(null, buttonTitle, false, null, null, null, onClickAction, composer, 0, 61)
            }
            composerImpl.q(false)
            // q(true) is the last composer call and follows the Z() made before the node setup.
            composerImpl.q(true)
        }
    }
}
