/*
 * Adds one lazy-list item holding the terms consent row and, when the state allows it, a marketing
 * consent row. Each row is a checkbox beside a label whose buzzwords become links. Tapping plain
 * label text toggles the matching consent by sending a set event with the negated current value
 * through onTriggerEvent. Tapping a link instead opens a web screen or calls composeEmail. Every
 * value is read from the passed CheckoutFormDataState, so the rows change only when the caller
 * recomposes with new state.
 */
package com.norvilio.shop.ui.checkout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.unit.Dp
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.shop.R
import com.norvilio.ui_core.UiCoreUtils
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Terms and marketing consent checkboxes with their linkified labels.
 */
@Suppress("ktlint:standard:function-naming")
internal fun LazyListScope.CheckoutTermsItemContent(
    state: CheckoutFormDataState,
    onTriggerEvent: (ShopCheckoutScreenEvents) -> Unit,
    textLinkStyle: TextLinkStyles,
    openWebScreen: (String, TrackingScreen) -> Unit,
) {
    // Both consent rows, the error and the spacers live in a single item, so the list scrolls and
    // recycles them as one unit.
    item {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Drop the minimum touch target padding around the checkbox
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                // The call returns a composable that the trailing parentheses invoke at once,
                // inside the provider so the dropped padding applies to it.
                TermsConsentCheckbox(state, onTriggerEvent)()
            }

            Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))

            val label = stringResource(id = R.string.checkout_label_agb)
            val agbBuzzword = stringResource(id = R.string.checkout_label_agb_buzzword)
            val privacyBuzzword = stringResource(id = R.string.checkout_label_privacy_buzzword)
            // With indication = null the label toggles without a ripple, and the remembered
            // interaction source keeps one instance across recompositions. The click reads
            // state.termsConsent from this composition: for example, false sends
            // SetTermsConsent(true).
            val textModifier =
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onTriggerEvent(ShopCheckoutScreenEvents.SetTermsConsent(!state.termsConsent)) },
                )
            // linkifyString gets both buzzwords, so each can become a link inside the label.
            Text(
                text =
                    UiCoreUtils.linkifyString(
                        label,
                        listOf(agbBuzzword, privacyBuzzword),
                        textLinkStyle,
                        remember(agbBuzzword, openWebScreen, privacyBuzzword) {
                            // The buzzwords and openWebScreen are the remember keys, so a new
                            // listener is built only when one of them changes.
                            LinkInteractionListener { link ->
                                if (link is LinkAnnotation.Clickable) {
                                    // Only clickable annotations are handled, and any other link
                                    // kind does nothing. The tag is compared with the buzzword
                                    // strings, and a tag matching neither falls into the empty
                                    // else branch. If both buzzwords were the same string, the
                                    // first branch would win.
                                    when (link.tag) {
                                        agbBuzzword -> {
                                            // Opens the first web page, tracked as
                                            // TrackingScreen.Agb.
                                            openWebScreen(
                                                "https://shop-portal.example/agbs",
                                                TrackingScreen.Agb,
                                            )
                                        }

                                        privacyBuzzword -> {
                                            // Opens the second web page, tracked as
                                            // TrackingScreen.Privacy.
                                            openWebScreen(
                                                "https://shop-portal.example/datenschutz",
                                                TrackingScreen.Privacy,
                                            )
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        },
                    ),
                modifier = textModifier,
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.regular,
            )
        }

        // Terms consent error
        state.termsConsentError?.let { errorMessage ->
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                errors = arrayOf(errorMessage),
            )
        }
        // This gap follows the error, so the error sits directly under its checkbox row.
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))

        // When marketingConsentVisible is false, both the row and its trailing spacer are skipped.
        if (state.marketingConsentVisible) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // As in the terms row, the minimum touch target padding around the checkbox is
                // dropped.
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    MarketingConsentCheckbox(state, onTriggerEvent)()
                }

                Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))

                val label = stringResource(id = R.string.checkout_label_newsletter)
                val newsletterBuzzword = stringResource(id = R.string.checkout_label_newsletter_buzzword)
                val context = LocalContext.current
                // Same toggle rule as the terms label: for example, marketingConsent true sends
                // SetMarketingConsent(false).
                val textModifier =
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            onTriggerEvent(ShopCheckoutScreenEvents.SetMarketingConsent(!state.marketingConsent))
                        },
                    )
                // Here linkifyString gets a single buzzword rather than a list.
                Text(
                    text =
                        UiCoreUtils.linkifyString(
                            label,
                            newsletterBuzzword,
                            textLinkStyle,
                            remember(context, newsletterBuzzword) {
                                // The listener ignores which link was hit. It calls composeEmail
                                // with the buzzword as the only array entry and an empty string.
                                // Because context is a remember key, a new context yields a new
                                // listener.
                                LinkInteractionListener { composeEmail(context, arrayOf(newsletterBuzzword), "") }
                            },
                        ),
                    modifier = textModifier,
                    color = AlnoRioTheme.colorSystem.text.primary,
                    style = AlnoRioTheme.typography.body.base.regular,
                )
            }
            // This trailing gap exists only together with the marketing row.
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
        }
    }
}
