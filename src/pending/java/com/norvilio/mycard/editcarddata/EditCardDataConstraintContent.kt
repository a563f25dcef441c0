/*
 * Builds the edit-card-data screen body inside an existing ConstraintLayout scope, as a callable
 * object that keeps all of its inputs from construction. Each call resets the scope and creates
 * three new references. It then places the form, the button column and the gradient box, giving
 * each one a remembered constraint block. Screen state and the event callback go to the form, and
 * the same callback also drives the button. After composition succeeds, a SideEffect runs a
 * remembered sync step with the scope, the start and end states and the channel.
 */
package com.norvilio.mycard.editcarddata

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.norvilio.mycard.R
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.theme.AlnoRioTheme

import kotlinx.coroutines.channels.Channel

/**
 * Zawartość ConstraintLayout ekranu edycji danych karty. 3 sloty:
 * - `slot0door` — [EditCardDataForm]
 * - `slotButton` — `PrimaryButton` (Edit)
 * - `background` — gradient ograniczony względem `slotButton`
 */
class EditCardDataConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any?>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val state: EditCardDataScreenState,
    private val onTriggerEvent: (EditCardDataEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // The source moves from Unknown to Content only once. Any other value already stored is
        // left as it is.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset must come before createRefs, so that this pass builds its references on a cleared
        // scope.
        scope.reset()
        val (slot0door, slotButton, background) = scope.createRefs()

        EditCardDataForm(
            modifier = scope.constrainAs(Modifier, slot0door, remember(
                slot0door,
                slotButton
            ) {
                formConstraint(slot0door, slotButton)
            }),
            state = state,
            onTriggerEvent = onTriggerEvent,
        )

        Column(
            modifier = scope.constrainAs(Modifier, slotButton, remember {
                ButtonConstraint
            }).background(color = AlnoRioTheme.colorSystem.surface.primary)
                .padding(AlnoRioTheme.spacings.lg),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val buttonText = stringResource(id = R.string.edit_card_button_edit_card)
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = buttonText,
                onClick = remember(onTriggerEvent) { editButtonClick(onTriggerEvent) },
            )
        }

        // Constrained relative to slotButton. The box fades from a fully transparent primary
        // surface colour to a fixed colour.
        Box(modifier = scope.constrainAs(Modifier, background, remember(slotButton) {
            gradientConstraint(slotButton)
        }).background(
            brush = Brush.verticalGradient(
                colors =
                    listOf(
                        AlnoRioTheme.colorSystem.surface.primary.copy(alpha = 0f),
                        Color(4294046195)
                    )
            )
        )
        )

        // Runs after every successful composition. Its lambda is keyed only on scope and channel,
        // so start and end are captured when the lambda is first created.
        SideEffect(remember(scope, channel) {
            syncEffect(scope, start, end, channel)
        })
    }
}
