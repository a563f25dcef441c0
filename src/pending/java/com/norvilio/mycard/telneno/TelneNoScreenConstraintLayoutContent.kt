/*
 * Lays out the screen with a ConstraintLayout: the form fills the space above a submit button
 * pinned to the bottom, and a gradient box sits in the button area. State comes in as screenState
 * and user actions go out through onTriggerEvent, so this composable keeps no state of its own.
 */
package com.norvilio.mycard.telneno

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun TelneNoScreenConstraintLayoutContent(
    onTriggerEvent: (TelneNoScreenTriggerEvent) -> Unit,
    screenState: TelneNoScreenState,
) = ConstraintLayout {
    val (refForm, refButton, background) =
        createRefs()

    TelneNoForm(
        modifier = Modifier.constrainAs(refForm) {
            // The horizontal edges follow the button column rather than the parent, and that
            // column spans the parent from start to end, so the form is full width as well.
            start.linkTo(refButton.start)
            end.linkTo(refButton.end)
            top.linkTo(
                anchor = parent.top
            )
            // Ending at the button's top keeps the form in the space between the parent's top and
            // the button, so the two never overlap.
            bottom.linkTo(
                anchor = refButton.top
            )

            width = Dimension.fillToConstraints
        },
        screenState = screenState,
        onTriggerEvent = onTriggerEvent
    )

    Column(
        modifier = Modifier
            .constrainAs(refButton) {
                start.linkTo(
                    anchor = parent.start
                )

                end.linkTo(
                    anchor = parent.end
                )

                // Only the bottom is pinned vertically, so the column wraps its own height (button
                // plus lg padding) at the parent's bottom.
                bottom.linkTo(
                    anchor = parent.bottom
                )

                width = Dimension.fillToConstraints
            }
            .background(
                color = AlnoRioTheme.colorSystem.surface.primary
            )
            .padding(
                AlnoRioTheme.spacings.lg
            )
    ) {
        // Enabled only once a birthdate is set; the names and card number are not checked here, so
        // a null birthdate alone keeps submit disabled.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(
                id =
                R.string.add_registered_card_button_main_title
            ),
            isEnabled = screenState.birthdate != null,
            onClick = {
                onTriggerEvent(TelneNoScreenTriggerEvent.OnSubmitClicked)
            }
        )
    }

    // Fade from the transparent surface colour into the bottom tint behind the button area
    Box(
        modifier = Modifier
            .zIndex(-1f)
            .constrainAs(background) {
                // All four edges link to the button column, and fillToConstraints is set on both
                // axes, so this box covers exactly that column's area; zIndex(-1f) draws it
                // beneath the column.
                top.linkTo(
                    anchor = refButton.top
                )
                bottom.linkTo(
                    anchor = refButton.bottom
                )
                start.linkTo(
                    anchor = refButton.start
                )
                end.linkTo(
                    anchor = refButton.end
                )

                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .background(
                Brush.verticalGradient(
                    listOf(
                        AlnoRioTheme.colorSystem.surface.primary.copy(
                            alpha = 0.0f
                        ), Color(0xFFF1F1F3)
                    )
                )
            )
    )
}
