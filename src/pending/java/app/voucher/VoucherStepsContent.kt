/*
 * Draws the two-step indicator around a 1dp spacer centered in the parent: circle 1 hangs off the
 * spacer's start and circle 2 off its end, so the pair sits symmetrically in the middle. Lines
 * fill the gaps from the parent edges to the circles and between the circles, and each label is
 * centered under its circle. The single step2Highlighted flag switches the colours, the fill and
 * outline of circle 2, and whether circle 1 shows a number or a check icon.
 */
package app.voucher

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.brainbehind.AlnoRio.R
import designsystem.currentColors
import icons.stepDoneIcon
import theme.appColors
import theme.appSpacing
import theme.appTypography

// Two-step progress indicator: numbered circles joined by lines, with a label under each circle.
@Composable
internal fun VoucherStepsContent(
    step2Highlighted: Boolean
) {
    // Placement comes only from the constrainAs links, so a child can reference a ref that a later
    // child binds. For example, leadingLine links to step1Circle before that circle appears.
    ConstraintLayout {
        // There are eight refs, one for each child below, and each ref is bound by exactly one
        // constrainAs.
        val (
            step1Circle,
            step1Label,
            step2Circle,
            step2Label,
            centerSpacer,
            leadingLine,
            middleLine,
            trailingLine
        ) = createRefs()

        Box(
            modifier = Modifier
                .height(1.dp)
                .constrainAs(leadingLine) {
                    // Linking top and bottom to the circle centers the 1dp line on the circle's
                    // vertical midline.
                    top.linkTo(step1Circle.top)
                    bottom.linkTo(step1Circle.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(step1Circle.start)
                    // fillToConstraints stretches the width from the parent start to circle 1's
                    // start.
                    width = Dimension.fillToConstraints
                }
                .background(
                    if (step2Highlighted)
                        currentColors.lines.completed
                    else
                        currentColors.lines.current
                )
        )

        Text(
            text = stringResource(R.string.voucher_step_select_product),
            modifier = Modifier
                .constrainAs(step1Label) {
                    // Centering on the circle lets a label wider than the 20dp circle extend
                    // evenly on both sides.
                    top.linkTo(step1Circle.bottom)
                    centerHorizontallyTo(step1Circle)
                },
            style = appTypography.bodyText.b2.regular,
            color = if (step2Highlighted) {
                appColors.content.secondary
            } else {
                appColors.content.primary
            }
        )

        Box(
            modifier = Modifier
                .size(20.dp)
                .constrainAs(step1Circle) {
                    // Only the end is linked horizontally, so the circle sits flush against the
                    // left edge of the center spacer.
                    top.linkTo(parent.top)
                    end.linkTo(centerSpacer.start)
                }
                .background(
                    if (step2Highlighted)
                        appColors.container.complete
                    else
                        appColors.container.accent,
                    CircleShape
                )
        ) {
            // When highlighted, a check icon with an empty content description replaces the number
            // 1, padded inside the 20dp circle.
            if (step2Highlighted) {
                Icon(
                    imageVector = stepDoneIcon,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(appSpacing.small),
                    tint = appColors.container.onComplete
                )
            } else {
                Text(
                    text = "1",
                    modifier = Modifier
                        .align(Alignment.Center),
                    style = appTypography.bodyText.b1.bold,
                    color = appColors.content.onAccent
                )
            }
        }

        Box(
            modifier = Modifier
                .height(1.dp)
                .constrainAs(middleLine) {
                    top.linkTo(step1Circle.top)
                    bottom.linkTo(step1Circle.bottom)
                    start.linkTo(step1Circle.end)
                    end.linkTo(step2Circle.start)
                    // The circles flank the spacer, so this line's width equals the spacer's 1dp
                    // width.
                    width = Dimension.fillToConstraints
                }
                .background(
                    if (step2Highlighted)
                        appColors.lines.current
                    else
                        appColors.lines.upcoming
                )
        )

        // Linking start and end to the parent centers the spacer horizontally, and both circles
        // position themselves from it.
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .constrainAs(centerSpacer) {
                    top.linkTo(step1Circle.top)
                    // Both circles link their top to the parent top, so this span covers their
                    // shared height.
                    bottom.linkTo(step2Circle.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )

        Text(
            text = stringResource(R.string.voucher_step_personalize_voucher),
            modifier = Modifier
                .constrainAs(step2Label) {
                    // Unlike the step 1 label, this label keeps the primary colour whatever the
                    // flag is.
                    top.linkTo(step2Circle.bottom)
                    centerHorizontallyTo(step2Circle)
                },
            style = appTypography.bodyText.b2.regular,
            color = appColors.content.primary
        )

        Box(
            modifier = Modifier
                .size(20.dp)
                .constrainAs(step2Circle) {
                    top.linkTo(parent.top)
                    // This mirrors circle 1: the start is linked to the spacer's end, so the
                    // circle sits on the right side of the center.
                    start.linkTo(centerSpacer.end)
                }
                .then(
                    if (step2Highlighted) {
                        // When highlighted, circle 2 gets a solid accent fill. Otherwise it is
                        // only a 1dp outline with no fill.
                        Modifier.background(appColors.container.accent, CircleShape)
                    } else {
                        Modifier.border(1.dp, appColors.lines.border, CircleShape)
                    }
                )
        ) {
            Text(
                text = "2",
                modifier = Modifier
                    .align(Alignment.Center),
                style = appTypography.bodyText.b1.bold,
                color = if (step2Highlighted) {
                    appColors.content.onAccent
                } else {
                    appColors.content.primary
                }
            )
        }

        Box(
            modifier = Modifier
                .height(1.dp)
                .constrainAs(trailingLine) {
                    // This line always uses the upcoming colour whatever the flag is, and it
                    // stretches from circle 2 to the parent's end.
                    top.linkTo(step2Circle.top)
                    bottom.linkTo(step2Circle.bottom)
                    start.linkTo(step2Circle.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .background(appColors.lines.upcoming)
        )
    }
}
