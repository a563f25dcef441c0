/*
 * Draws a circular card in a chosen colour that holds an optional tinted vector icon and an
 * optional drawable image, centred and padded, plus a themed preview.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvilio.R
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * The two image parameters are independent: if both are set they are stacked on top of each other
 * in the same centred box, and if neither is set only the empty circle is shown.
 */
@Composable
fun RoundedIcon(
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(id = R.color.secondaryE),
    imageTint: Color = colorResource(id = R.color.noeBlue),
    imageVector: ImageVector? = null,
    imageResId: Int? = null,
    imagePadding: Dp? = null,
    testTag: String = "",
    imageContentDescription: String = ""
) {
    // The caller's modifier comes first and the test tag is added after it, so even the empty
    // default tag is attached.
    Card(
        modifier = modifier.testTag(testTag),
        shape = CircleShape,
        backgroundColor = backgroundColor
    ) {
        Box(
            modifier = Modifier.padding(imagePadding ?: 4.dp),
            contentAlignment = Alignment.Center
        ) {
            // The tint is applied only to the vector icon; the drawable below is drawn in its own
            // colours.
            imageVector?.let {
                Icon(
                    imageVector = it,
                    contentDescription = imageContentDescription,
                    tint = imageTint
                )
            }

            imageResId?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = imageContentDescription
                )
            }
        }
    }
}

/**
 * Every parameter is left at its default, so the preview shows only the coloured circle with
 * nothing inside.
 */
@Preview
@Composable
fun RoundedIconPreview() {
    AlnoRioTheme {
        RoundedIcon()
    }
}
