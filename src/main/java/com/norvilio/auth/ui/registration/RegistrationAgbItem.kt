/*
 * Draws one lazy-list item for accepting the terms: a checkbox next to a sentence whose two
 * highlighted phrases open web pages, then an optional error line and a bottom gap. The
 * constructor holds the screen state, the event callback, the link style and the web-screen
 * opener, and invoke() uses them while composing. Checkbox input goes out through onTriggerEvent.
 * Link taps go out through openWebScreen, together with the matching tracking screen.
 */
package com.norvilio.auth.ui.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.unit.Dp

import com.norvilio.auth.R
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.ui_core.UiCoreUtils
import com.norvilio.ui_core.components.ErrorMessage
import com.norvilio.ui_core.theme.AlnoRioTheme

class RegistrationAgbItem(
    private val state: RegistrationDataState,
    private val onTriggerEvent: (RegistrationEvents) -> Unit,
    private val textLinkStyle: TextLinkStyles,
    private val openWebScreen: (url: String, trackingScreen: TrackingScreen) -> Unit
) {
    /**
     * As an extension on LazyItemScope, this can only be called from inside a lazy list item
     * block, as item { with(agbItem) { invoke() } } or similar.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The strings are resolved here in composition, because stringResource cannot be called
        // inside remember or the click lambda that captures them.
        val registrationText = stringResource(R.string.registration_label_agb)
        val agbText = stringResource(R.string.registration_buzzword_agb)
        val privacyPolicyText = stringResource(R.string.registration_buzzword_privacy_policy)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AlnoRioTheme.spacings.lg),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Setting the minimum interactive size to Unspecified stops Material from padding the
            // checkbox up to its minimum touch target, so it sits tight against the text.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                AgbCheckbox(
                    state = state,
                    onTriggerEvent = onTriggerEvent
                )()
            }
            Spacer(Modifier.width(AlnoRioTheme.spacings.md))
            // remember has no keys, so the linked text and its click lambda are built once for
            // this item's composition and reused on every recomposition.
            val annotatedString = remember {
                UiCoreUtils.linkifyString(
                    coreString = registrationText,
                    buzzwords = listOf(privacyPolicyText, agbText),
                    linkStyles = textLinkStyle,
                    interactionListener = { link ->
                        when (link) {
                            is LinkAnnotation.Clickable -> {
                                // Clicks are routed by matching the tag against the same resolved
                                // strings passed as buzzwords. A tag matching neither opens nothing.
                                when (link.tag) {
                                    agbText -> openWebScreen(
                                        "https://card-portal.example/agbs",
                                        TrackingScreen.Agb
                                    )

                                    privacyPolicyText -> openWebScreen(
                                        "https://card-portal.example/datenschutz",
                                        TrackingScreen.Privacy
                                    )
                                }
                            }

                            else -> Unit
                        }
                    }
                )
            }
            // weight(1f) gives the text whatever width the checkbox and spacer leave, so a long
            // sentence wraps instead of pushing the row wider.
            Text(
                modifier = Modifier.weight(1f),
                text = annotatedString,
                style = AlnoRioTheme.typography.body.sm.regular,
                color = AlnoRioTheme.colorSystem.text.primary
            )
        }

        // The error block is only composed when agbError is non-null; the single error is wrapped
        // in a one-element array for ErrorMessage.
        state.agbError?.let {
            Spacer(Modifier.height(AlnoRioTheme.spacings.xs))
            ErrorMessage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                errors = arrayOf(it)
            )
        }

        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
    }
}
