/*
 * Draws the action area above the renew-card list: a select-all checkbox beside a "renew all" text
 * link, then a full-width button for adding another renewable card. Each click is wrapped in an
 * action object and sent through onTriggerEvent, while state supplies the count and flag that
 * enable or grey out each control. When state says no further card can be added, a clickable
 * overlay sits on the disabled button. Tapping it sets the shared showOverflowSnackbar flag, so
 * the caller can show a snackbar.
 */
package com.norvilio.shop.ui.renewcard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvilio.shop.R
import com.norvilio.ui_core.components.SecondaryButton
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class RenewCardActionsItem(
    private val state: RenewCardScreenDataState,
    private val onTriggerEvent: (RenewCardScreenEvents) -> Unit,
    private val showOverflowSnackbar: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With Dp.Unspecified as the minimum interactive size, the checkbox is not padded out
            // to the touch-target minimum and takes only its own size next to the link.
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentSize provides Dp.Unspecified
            ) {
                SelectAllProductsCheckbox(
                    state = state,
                    onTriggerEvent = onTriggerEvent,
                )
            }
            Spacer(Modifier.width(AlnoRioTheme.spacings.xs))
            val renewAllButtonInteractionSource = remember { MutableInteractionSource() }
            // The link is enabled only when at least one item can be renewed. With a count of 0,
            // the text is drawn in the disabled colour and ignores taps.
            val isRenewAllEnabled = state.renewableItemsCount > 0
            val isRenewAllClickable = isRenewAllEnabled
            val interactionSourceOnRenewAll = renewAllButtonInteractionSource
            val enabledOnRenewAll = isRenewAllClickable
            val onClickOnRenewAll =
                remember(onTriggerEvent) { ToggleAllProductsAction(onTriggerEvent = onTriggerEvent) }
            val colorOnRenewAll = if (isRenewAllEnabled)
                AlnoRioTheme.colorSystem.text.primary
            else
                AlnoRioTheme.colorSystem.text.disabled
            val linkStyleOnRenewAll = AlnoRioTheme.typography.body.base.regular
            val textOnRenewAll = stringResource(R.string.renew_card_label_renew_all)
            // The Text is made clickable directly with a null indication, so taps show no ripple.
            // The remembered interaction source keeps one instance across recompositions.
            Text(
                modifier = Modifier.clickable(
                    interactionSource = interactionSourceOnRenewAll,
                    indication = null,
                    enabled = enabledOnRenewAll,
                    onClick = onClickOnRenewAll
                ),
                text = textOnRenewAll,
                color = colorOnRenewAll,
                style = linkStyleOnRenewAll
            )
        }
        Spacer(Modifier.height(AlnoRioTheme.spacings.sm))

        Box(Modifier) {
            val onClickOnAddAnotherRenewable =
                remember(onTriggerEvent) {
                    RenewOtherCardAction(onTriggerEvent = onTriggerEvent)
                }
            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.renew_card_button_renew_additional_card),
                enabled = state.canAddAnotherRenewable,
                onClick = onClickOnAddAnotherRenewable
            )
            if (!state.canAddAnotherRenewable) {
                // Overlay over the disabled button so a tap shows the overflow snackbar.
                val overflowSnackbarOnClick = remember {
                    { showOverflowSnackbar.value = true }
                }
                // This Box comes after the button inside the same Box, so it is drawn on top and
                // catches taps at a height of 42dp, clipped to 30dp rounded corners.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(42.dp)
                        .clip(RoundedCornerShape(30.dp))
                        .clickable(onClick = overflowSnackbarOnClick)
                )
            }
        }
        Spacer(Modifier.height(AlnoRioTheme.spacings.md))
    }
}
