/*
 * Draws the consent part of the card registration form as one lazy-list item. It shows a terms
 * checkbox row, then an error message when one is set, then a newsletter checkbox row when
 * marketing consent is visible and an email is required. A checkbox or its label text toggles a
 * consent by sending onTriggerEvent the opposite of the current state value, and the screen state
 * then decides what is shown. Link taps inside the label text either open a web screen with a
 * tracking tag or call composeEmail.
 */
package com.norvilio.mycard.registercard

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.unit.Dp

import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.mycard.R
import com.norvilio.ui_core.UiCoreUtils
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Holds no state of its own: the values to draw come from state, and every user action goes out
 * through onTriggerEvent, openWebScreen or composeEmail.
 */
internal class RegisterCardConsentItem(
    private val state: RegisterCardScreenState,
    private val onTriggerEvent: (RegisterCardScreenEvents) -> Unit,
    private val textLinkStyle: TextLinkStyles,
    private val openWebScreen: (String, TrackingScreen) -> Unit,
    private val context: Context,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // check mandatory field
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Setting the minimum interactive size to Unspecified stops Material3 from padding the
            // checkbox to its minimum touch target, so it lines up with the top of the label text.
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
            ) { TermsConsentCheckbox(state, onTriggerEvent) }

            Spacer(Modifier.width(AlnoRioTheme.spacings.sm))

            val agbString = stringResource(R.string.register_card_label_agb)

            val agbBuzzword = stringResource(R.string.register_card_label_agb_buzzword)

            val privacyBuzzword = stringResource(R.string.register_card_label_privacy_buzzword)

            val selectedSpeakerInteractionSource = remember { MutableInteractionSource() }

            // Keyed on state so the lambda captures the current termsConsent; for example, while
            // it is false a tap sends SetTermsConsent(true). Without the state key the lambda
            // would keep sending the value from its first capture.
            val onClickTermsConsentCheckbox: () -> Unit = remember(onTriggerEvent, state) {
                { onTriggerEvent(RegisterCardScreenEvents.SetTermsConsent(!state.termsConsent)) }
            }

            // Tapping anywhere on the label toggles the consent just like the checkbox, and
            // indication null shows no ripple; link taps go to the link listener instead.
            val modifier = Modifier.clickable(
                interactionSource = selectedSpeakerInteractionSource,
                indication = null,
                onClick = onClickTermsConsentCheckbox,
            )

            // Only LinkAnnotation.Clickable annotations are handled. The tag is compared with the
            // two buzzword strings, and a tag that matches neither does nothing.
            val onLinkClicked: LinkInteractionListener = remember(agbBuzzword, openWebScreen, privacyBuzzword) {
                LinkInteractionListener {
                    if (it is LinkAnnotation.Clickable) {
                        val itemAnnotation = it.tag

                        when (itemAnnotation) {
                            agbBuzzword -> openWebScreen("https://portal.example/agbs", TrackingScreen.Agb)
                            privacyBuzzword -> openWebScreen("https://portal.example/datenschutz", TrackingScreen.Privacy)
                        }
                    }
                }
            }
            // Both buzzwords go to linkifyString together with the listener, so link tags can be
            // told apart only by comparing them with these same strings.
            val agbConsentText = UiCoreUtils.linkifyString(
                agbString,
                listOf(privacyBuzzword, agbBuzzword),
                textLinkStyle,
                onLinkClicked,
            )
            Text(
                text = agbConsentText,
                modifier = modifier,
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.regular,
            )
        }

        // Shown below the terms row only while termsConsentError is non-null, and full width
        // rather than inside the row.
        state.termsConsentError?.let { consentError ->
            ErrorMessage(
                modifier = Modifier.fillMaxWidth(),
                consentError,
            )
        }
        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))

        // check newsletter
        if (state.marketingConsentVisible && state.isEmailRequired) {
            // This row is composed only when marketingConsentVisible and isEmailRequired are both
            // true; if either is false the whole block, including its trailing spacer, is left
            // out.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                CompositionLocalProvider(
                    LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
                ) { MarketingConsentCheckbox(state, onTriggerEvent) }

                Spacer(Modifier.width(AlnoRioTheme.spacings.sm))
                val newsletterString = stringResource(R.string.register_card_label_newsletter)
                val newsletterBuzzword = stringResource(R.string.register_card_label_newsletter_buzzword)

                val selectedSpeakerInteractionSource = remember { MutableInteractionSource() }

                // Keyed on state for the same reason as the terms toggle, so each tap flips the
                // latest marketingConsent value.
                val onClickMarketingConsentCheckbox: () -> Unit =
                    remember(onTriggerEvent, state) {
                        { onTriggerEvent(RegisterCardScreenEvents.SetMarketingConsent(!state.marketingConsent)) }
                    }

                val modifier = Modifier.clickable(
                    interactionSource = selectedSpeakerInteractionSource,
                    indication = null, // no ripple
                    onClick = onClickMarketingConsentCheckbox,
                )

                // Any link interaction calls composeEmail, whatever the annotation type or tag,
                // and passes the newsletter buzzword as the only element of the array.
                val onLinkClicked: LinkInteractionListener = remember(context, newsletterBuzzword) {
                    LinkInteractionListener {
                        composeEmail(context, arrayOf(newsletterBuzzword), subject = "")
                    }
                }
                val newsletterConsentNoeText = UiCoreUtils.linkifyString(
                    newsletterString,
                    newsletterBuzzword,
                    textLinkStyle,
                    onLinkClicked,
                )
                Text(
                    text = newsletterConsentNoeText,
                    modifier = modifier,
                    color = AlnoRioTheme.colorSystem.text.primary,
                    style = AlnoRioTheme.typography.body.base.regular,
                )
            }
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
        }
    }


}
