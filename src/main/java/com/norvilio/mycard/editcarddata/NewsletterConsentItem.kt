/*
 * Builds the newsletter consent row: a checkbox next to a consent text in which the buzzword
 * string is link-styled. Tapping the checkbox or the text sends SetMarketingConsent through
 * onTriggerEvent, and tapping the link calls composeEmail with the buzzword string. The consent
 * value lives only in the passed state, so both tap targets depend on the caller sending back the
 * updated state.
 */
package com.norvilio.mycard.editcarddata

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.unit.Dp
import com.norvilio.mycard.R
import com.norvilio.mycard.editcarddata.EditCardDataScreenEvents.SetMarketingConsent
import com.norvilio.ui_core.UiCoreUtils
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun LazyItemScope.NewsletterConsentItem(
    state: EditCardDataScreenState,
    onTriggerEvent: (control: EditCardDataScreenEvents) -> Unit,
    styles: TextLinkStyles,
    context: Context
) {
    // Top alignment keeps the checkbox level with the first line when the consent text wraps over
    // several lines.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Drop the minimum touch target padding around the checkbox
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            MarketingConsentCheckboxContent(
                state = state,
                onTriggerEvent = onTriggerEvent,
            )
        }

        Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))

        // The buzzword must occur inside newsletterText for linkifyString to have a part to style.
        val newsletterText = stringResource(R.string.register_card_label_newsletter)
        val alnoRioEmailAddress = stringResource(R.string.register_card_label_newsletter_buzzword)
        val interactionSource = remember { MutableInteractionSource() }
        // A tap on the text flips the current value, so false becomes true and true becomes false.
        // With indication null, the text shows no ripple when pressed.
        val modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onTriggerEvent(SetMarketingConsent(!state.marketingConsent)) }
        )
        // Keying remember on context and the buzzword rebuilds the listener only when either of
        // them changes, not on every recomposition.
        val listener = remember(context, alnoRioEmailAddress) {
            LinkInteractionListener {
                // The buzzword string is passed as the only element of the array.
                composeEmail(context, arrayOf(alnoRioEmailAddress), "")
            }
        }

        // buzzword picks the part of newsletterText that gets the link style and this
        // listener.
        val linkifiedString = UiCoreUtils.linkifyString(
            coreString = newsletterText,
            buzzword = alnoRioEmailAddress,
            linkStyles = styles,
            interactionListener = listener
        )

        // Applying the clickable modifier to the whole Text makes the full label a tap target for
        // toggling consent, not just the checkbox.
        Text(
            text = linkifiedString,
            modifier = modifier,
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular
        )
    }
    // The large spacing after the row sets this item further apart than the small gap used between
    // the form fields.
    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
}
