/*
 * Renders the registration screen's constrained content as a composable function object: the form,
 * a bottom bar holding the register button, and a gradient overlay placed against that bar. The
 * form and the button send RegisterCardFormEvent values through onTriggerEvent, and the form opens
 * links through openWebScreen. Each run marks contentTracker and resets the scope before creating
 * refs, and after composition a remembered RegisterCardConstraintLayoutSideEffect receives the
 * scope, channel, start and end states.
 */
package com.norvilio.mycard.registercard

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
import com.norvilio.shop.ui.checkout.ui.positionAwareImePadding
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.channels.Channel

class RegisterCardConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val state: RegisterCardScreenState,
    private val openWebScreen: (RegisterCardScreenState, Url) -> Unit,
    private val onTriggerEvent: (RegisterCardFormEvent) -> Unit,
) : @Composable Function0<Unit> {

    @Composable
    override fun invoke() {
        // Writing the tracker invalidates its readers, so each recomposition of this content is
        // seen by the layout.
        contentTracker.value = Unit
        // Records the content as the composition source only when nothing has set it yet.
        if (compositionSource.value == CompositionSource.Unknown)
            compositionSource.value = CompositionSource.Content
        // Clearing the scope first lets createRefs start from a fresh set on each run.
        scope.reset()
        with(scope) {
            val (form, button, overlay) = scope.createRefs()
            // Constraint blocks are remembered per ref, so they are rebuilt only when the refs
            // they use change.
            RegisterCardForm(
                modifier = Modifier
                    .constrainAs(
                        ref = form,
                        constrainBlock =
                            remember(form, button) { formConstraints(form, button) }
                    )
                    .positionAwareImePadding(),
                state = state,
                openWebScreen = openWebScreen,
                onTriggerEvent = onTriggerEvent
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .constrainAs(
                        ref = button,
                        constrainBlock = remember { bottomConstraints() }
                    )
                    .background(color = AlnoRioTheme.colorSystem.surface.primary)
                    .padding(all = AlnoRioTheme.spacings.lg)
            ) {
                // The click lambda is remembered on onTriggerEvent, so the button keeps the same
                // lambda while the callback is unchanged.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.register_card_button_register_card),
                    onClick = remember(onTriggerEvent) {
                        {
                            onTriggerEvent(RegisterCardFormEvent.SubmitClicked)
                        }
                    }
                )
            }
            // Fades from a fully transparent primary surface to a fixed opaque color, constrained
            // against the button ref.
            Box(
                modifier = Modifier
                    .constrainAs(
                        ref = overlay,
                        constrainBlock = remember(button) { overlayConstraints(button) }
                    )
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                AlnoRioTheme.colorSystem.surface.primary.copy(alpha = 0f),
                                Color(0xFFF1F1F3)
                            )
                        )
                    )
            )
        }
        // Runs after every successful composition; the effect object is rebuilt only when scope or
        // channel change, not when start or end do.
        SideEffect(
            remember(scope, channel) {
                RegisterCardConstraintLayoutSideEffect(scope, start, end, channel)
            }
        )
    }
}
