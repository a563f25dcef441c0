/*
 * Draws a top bar as a Surface holding a Box with three overlapping layers: a leading slot, a
 * single-line title and an end-aligned action row. The leading slot is either a spacer or a
 * back-arrow row, depending on whether a back callback is passed. Because a Box stacks its
 * children instead of placing them side by side, the title's 32dp side padding is all that keeps
 * it apart from the arrow and the actions. The private modifiers at the bottom size the leading
 * slot, and two previews render a centered and a start-aligned title.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvilio.R
import com.norvilio.ui_core.constants.UiConstants
import com.norvilio.ui_core.theme.noeBlue

/**
 * AppToolbar is a custom toolbar with an optional back arrow, a single-line title and a row of
 * action items at the end.
 *
 * @param modifier insets/size etc
 * @param color fill color of the top bar itself
 * @param title text to be shown in the toolbar
 * @param titleTextAlign alignment of the title text. Defaults to center.
 * @param elevation elevation of the toolbar surface
 * @param onBackButtonClicked callback for when the user clicks the back arrow. The back arrow is
 * only shown when this is not null.
 * @param actions action items, laid out in a row aligned to the end of the toolbar.
 */
@Composable
fun AppToolbar(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(UiConstants.Toolbar.SIZE),
    color: Color = Color.White,
    title: String = "",
    titleTextAlign: TextAlign = TextAlign.Center,
    elevation: Dp = 12.dp,
    onBackButtonClicked: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // The outer shadow is tinted noeBlue and is always 12dp. The elevation parameter only reaches
    // the Surface's own elevation.
    Surface(
        modifier = modifier.shadow(
            elevation = 12.dp,
            ambientColor = noeBlue,
            spotColor = noeBlue
        ),
        color = color,
        contentColor = Color.Black,
        elevation = elevation,
    ) {
        // The 12dp start and end padding applies to all three layers, so each of them is inset
        // from the Surface edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp),
        ) {

            // Inside a Box this spacer does not push the title or the actions. It only fills the
            // leading slot, which is 16dp − 4dp = 12dp wide.
            if (onBackButtonClicked == null) {
                Spacer(TitleInsetWithoutIcon)
            } else {
                // The slot is 72dp − 4dp = 68dp wide and fills the full height, so the arrow is
                // centered vertically.
                Row(
                    modifier = TitleIconModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // High content alpha keeps the arrow from taking on a dimmer alpha set by an
                    // enclosing component.
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.high
                    ) {
                        // Only the icon itself is clickable, not the whole 68dp slot. The callback
                        // is known to be non-null in this branch.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.content_description_back),
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .clickable { onBackButtonClicked() },
                            tint = Color.Black
                        )
                    }
                }
            }

            // The title fills the width minus 32dp on each side, and overflow is ellipsized on one
            // line. With TextAlign.Start it begins 12dp + 32dp = 44dp from the toolbar edge.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .align(Alignment.Center),
                text = title,
                textAlign = titleTextAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h4,
            )

            // The row is sized to its content and pinned to the end. It is drawn after the title,
            // so it sits on top where the two overlap.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                actions()
            }
        }
    }
}

/**
 * This value is subtracted from both leading-slot widths, turning 16dp into 12dp and 72dp into
 * 68dp.
 */
private val AppBarHorizontalPadding = 4.dp
private val TitleInsetWithoutIcon = Modifier.width(16.dp - AppBarHorizontalPadding)
private val TitleIconModifier = Modifier
    .fillMaxHeight()
    .width(72.dp - AppBarHorizontalPadding)

/**
 * Renders a centered title with two text actions and no back arrow.
 */
@Preview
@Composable
private fun AppToolbarCenteredTitlePreview() {
    com.norvilio.ui_core.theme.AlnoRioTheme {
        Column {
            com.norvilio.ui_core.components.AppToolbar(
                title = "Title",
                titleTextAlign = TextAlign.Center
            ) {
                Text("Action_0")
                Text("Action_1")
            }
        }
    }
}

/**
 * Renders a start-aligned title with no actions and no back arrow.
 */
@Preview
@Composable
private fun AppToolbarStartAlignedTitlePreview() {
    com.norvilio.ui_core.theme.AlnoRioTheme {
        Column {
            com.norvilio.ui_core.components.AppToolbar(
                title = "PENDING",
                titleTextAlign = TextAlign.Start
            )
        }
    }
}
