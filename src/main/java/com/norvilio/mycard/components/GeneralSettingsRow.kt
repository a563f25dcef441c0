/*
 * Renders one tappable settings row with a tinted leading icon, a title that fills the spare
 * width, and a trailing arrow, all centred vertically. The caller supplies the icon painter, title
 * and click callback. AlnoRioTheme supplies the spacing, text colour and typography. The title
 * also names both icons' content descriptions.
 */
package com.norvilio.mycard.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvilio.mycard.R
import com.norvilio.ui_core.theme.noeBlue as NoeBlue
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * The color parameter tints only the leading icon; the trailing arrow always uses the theme's
 * black surface colour.
 */
@Composable
fun GeneralSettingsRow(
    modifier: Modifier,
    imagePainter: Painter,
    color: Color = NoeBlue,
    title: String,
    onClick: () -> Unit
) {
    // Because clickable comes before padding, the padded area is part of the touch target and the
    // ripple.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(AlnoRioTheme.spacings.lg),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content descriptions come from the title, so "Bildirimler" gives "Bildirimler_icon"
        // here and "Bildirimler_arrow" on the arrow.
        Icon(
            painter = imagePainter,
            contentDescription = "${title}_icon",
            modifier = Modifier.size(22.dp),
            tint = color
        )

        Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))


        // Weight 1f gives the title all the width left after the 22dp icon, the spacer and the
        // 24dp arrow, which pushes the arrow to the row's end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.regular,
        )

        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "${title}_arrow",
            modifier = Modifier.size(24.dp),
            tint = AlnoRioTheme.colorSystem.surface.black
        )
    }
}


/**
 * Wrapped in AlnoRioTheme because the row reads the theme's spacings, colours and typography.
 */
@Preview
@Composable
private fun AccountSettingsRowPreview() {
    AlnoRioTheme {
        GeneralSettingsRow(
            modifier = Modifier,
            imagePainter = painterResource(id = R.drawable.ic_bell),
            title = "Bildirimler",
            onClick = {print("TIKLAMA")}
        )
    }

}
