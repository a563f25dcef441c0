/*
 * Draws a round, clickable icon chip that can carry a count badge. The first overload turns a
 * vector, a drawable resource or a fallback error drawable into a Painter and hands everything to
 * the second overload, which does the drawing. That overload puts a circular Card holding the
 * tinted Icon inside a BadgedBox. The two previews show the chip without and with a badge.
 */
package com.norvilio.ui_core.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norvilio.R
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeBlue
import com.norvilio.ui_core.theme.secondaryE

/**
 * The painter is chosen during composition because both rememberVectorPainter and painterResource
 * are composable calls. Tint and content description are forwarded under the second overload's
 * parameter names.
 */
@Composable
fun ActionChip(
    modifier: Modifier = Modifier,
    backgroundColor: Color = secondaryE,
    tint: Color = noeBlue,
    vector: ImageVector? = null,
    @DrawableRes
    imageRes: Int? = null,
    imagePadding: Dp? = null,
    testTag: String = "",
    badgeCount: Int = 0,
    contentDescription: String = "",
    clickEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Vector wins over the resource; without either the error icon is shown
    val painter = if (vector != null) {
        rememberVectorPainter(vector)
    } else if (imageRes != null) {
        painterResource(imageRes)
    } else {
        painterResource(R.drawable.ic_error)
    }
    ActionChip(
        modifier = modifier,
        backgroundColor = backgroundColor,
        imageTint = tint,
        imagePainter = painter,
        imagePadding = imagePadding,
        testTag = testTag,
        badgeCount = badgeCount,
        imageContentDescription = contentDescription,
        clickEnabled = clickEnabled,
        onClick = onClick
    )
}

@Composable
fun ActionChip(
    modifier: Modifier = Modifier,
    backgroundColor: Color = secondaryE,
    imageTint: Color = noeBlue,
    imagePainter: Painter,
    imagePadding: Dp? = null,
    testTag: String = "",
    badgeCount: Int = 0,
    imageContentDescription: String = "",
    clickEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The fixed 4.dp padding goes on the BadgedBox, while the caller's modifier goes to the Card.
    // Size or offsets passed in therefore shape the card itself and not the badge area.
    BadgedBox(
        badge = {
            if (badgeCount > 0) {
                // The badge is drawn only for a positive count, so 0 or a negative count shows
                // nothing, while badgeCount = 3 shows "3" in white.
                Badge(backgroundColor = noeBlue) {
                    Text(
                        text = badgeCount.toString(),
                        color = Color.White
                    )
                }
            }
        },
        modifier = Modifier.padding(4.dp)
    ) {
        // The clickable modifier comes after the caller's modifier, so it sits inside any padding
        // the caller adds. When clickEnabled is false, taps are ignored but the card still draws.
        Card(
            modifier = modifier
                .clickable(clickEnabled, onClick = { onClick() })
                .testTag(testTag),
            shape = CircleShape,
            backgroundColor = backgroundColor,
            elevation = 0.dp
        ) {
            // A null imagePadding falls back to 4.dp inside the circle.
            Icon(
                modifier = Modifier.padding(imagePadding ?: 4.dp),
                painter = imagePainter,
                contentDescription = imageContentDescription,
                tint = imageTint
            )
        }
    }
}


@Preview
@Composable
fun ActionChipPreview() {
    AlnoRioTheme {
        ActionChip(
            backgroundColor = noeBlue,
            tint = Color.White,
            onClick = { },
            vector = Icons.Default.Share,
            contentDescription = ""
        )
    }
}

/**
 * Same chip as the first preview, with badgeCount = 1 so the badge path renders.
 */
@Preview
@Composable
fun ActionChip2Preview() {
    AlnoRioTheme {
        ActionChip(
            backgroundColor = noeBlue,
            tint = Color.White,
            onClick = { },
            vector = Icons.Default.Share,
            contentDescription = "",
            badgeCount = 1
        )
    }
}
