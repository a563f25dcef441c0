/*
 * Pill-shaped button composables built on Material Button and OutlinedButton: filled primary and
 * secondary buttons in full (42dp) and small (34dp) heights, plus a small outlined button, each
 * followed by an enabled and a disabled preview. Every button sets default and pressed elevation
 * to zero and reads its colours, spacing and text style from AlnoRioTheme. Inside the button's
 * content row it draws an optional icon, an 8dp gap and the title. ButtonIconGravity decides
 * whether the icon comes before or after the title, and a null icon leaves only the title.
 */
package com.norvilio.ui_core.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Full-height filled button with a white title and white icon on the theme's primary button
 * colour. The title colour and icon tint are set explicitly, so they stay white when the button is
 * disabled; only the background changes, to disabledDark at half alpha.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconGravity: ButtonIconGravity = ButtonIconGravity.Start,
    contentPadding: PaddingValues = PaddingValues(horizontal = AlnoRioTheme.spacings.xl),
    onClick: () -> Unit,
) {
    // The fixed 42dp height is added after the caller's modifier, so a size the caller sets
    // earlier in the chain constrains it. Zero default and pressed elevation keep the button flat,
    // with no shadow change on press.
    Button(
        onClick = onClick,
        modifier = modifier
            .height(42.dp),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AlnoRioTheme.colorSystem.buttons.primary,
            disabledBackgroundColor = AlnoRioTheme.colorSystem.buttons.disabledDark.copy(alpha = .5f),
        ),
        contentPadding = contentPadding
    ) {
        // Button lays its content out in a row, so an icon emitted before the Text sits to its
        // left. The End case emits nothing here and is drawn after the title instead.
        when (iconGravity) {
            ButtonIconGravity.Start -> {
                icon?.let {
                    Icon(
                        painter = it,
                        contentDescription = title,
                        modifier = Modifier.size(15.dp),
                        tint = AlnoRioTheme.colorSystem.surface.white
                    )
                    // The 8dp gap is inside the let, so a null icon adds no spacing and the title
                    // is positioned by the content padding alone.
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }

            ButtonIconGravity.End -> {

            }
        }
        Text(
            text = title,
            color = AlnoRioTheme.colorSystem.text.white,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.button.sm
        )
        // This mirrors the first when, and only End emits here, so each gravity draws the icon
        // once. For example, End with an icon gives the title, then an 8dp gap, then the 15dp
        // icon.
        when (iconGravity) {
            ButtonIconGravity.Start -> {

            }

            ButtonIconGravity.End -> {
                icon?.let {
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        painter = it,
                        contentDescription = title,
                        modifier = Modifier.size(15.dp),
                        tint = AlnoRioTheme.colorSystem.surface.white
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PrimaryButtonEnabledPreview() {
    // The button reads its colours, spacing and typography from AlnoRioTheme, so previews must
    // wrap it in the theme.
    AlnoRioTheme {
        PrimaryButton(
            title = "Primary",
            onClick = {}
        )
    }
}

@Preview
@Composable
fun PrimaryButtonDisabledPreview() {
    AlnoRioTheme {
        PrimaryButton(
            title = "Primary",
            enabled = false,
            onClick = {}
        )
    }
}

/**
 * Same colours and icon placement as PrimaryButton, but 34dp tall with 18dp corners. Its icon has
 * no size modifier, so Icon uses its own default sizing instead of the 15dp of the larger button.
 */
@Composable
fun PrimaryButtonSmall(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconGravity: ButtonIconGravity = ButtonIconGravity.Start,
    contentPadding: PaddingValues = PaddingValues(horizontal = AlnoRioTheme.spacings.xl),
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .height(34.dp),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = RoundedCornerShape(18.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AlnoRioTheme.colorSystem.buttons.primary,
            disabledBackgroundColor = AlnoRioTheme.colorSystem.buttons.disabledDark.copy(alpha = .5f),
        ),
        contentPadding = contentPadding
    ) {
        when (iconGravity) {
            ButtonIconGravity.Start -> {
                icon?.let {
                    Icon(
                        painter = it,
                        contentDescription = title,
                        tint = AlnoRioTheme.colorSystem.surface.white
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }

            ButtonIconGravity.End -> {

            }
        }
        Text(
            text = title,
            color = AlnoRioTheme.colorSystem.text.white,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.button.sm
        )
        when (iconGravity) {
            ButtonIconGravity.Start -> {

            }

            ButtonIconGravity.End -> {
                icon?.let {
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        painter = it,
                        contentDescription = title,
                        tint = AlnoRioTheme.colorSystem.surface.white
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PrimaryButtonSmallEnabledPreview() {
    AlnoRioTheme {
        // Uses default arguments, so with no icon only the title is drawn inside the 34dp shape.
        PrimaryButtonSmall(
            title = "Primary",
            onClick = {}
        )
    }
}

@Preview
@Composable
fun PrimaryButtonSmallDisabledPreview() {
    AlnoRioTheme {
        PrimaryButtonSmall(
            title = "Primary",
            enabled = false,
            onClick = {}
        )
    }
}

/**
 * Full-height button on the theme's secondary colour with a black title and black icon tint. As in
 * PrimaryButton, those explicit colours stay the same when disabled and only the background
 * switches to the half-alpha disabled colour.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconGravity: ButtonIconGravity = ButtonIconGravity.Start,
    contentPadding: PaddingValues = PaddingValues(horizontal = AlnoRioTheme.spacings.xl),
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .height(42.dp),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AlnoRioTheme.colorSystem.buttons.secondary,
            disabledBackgroundColor = AlnoRioTheme.colorSystem.buttons.disabledDark.copy(alpha = .5f),
        ),
        contentPadding = contentPadding
    ) {
        // The icon has no size modifier here, unlike the 15dp icon in PrimaryButton.
        when (iconGravity) {
            ButtonIconGravity.Start -> {
                icon?.let {
                    Icon(
                        painter = it,
                        contentDescription = title,
                        tint = AlnoRioTheme.colorSystem.surface.black
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }

            ButtonIconGravity.End -> {

            }
        }
        Text(
            text = title,
            color = AlnoRioTheme.colorSystem.text.black,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.button.sm
        )
        when (iconGravity) {
            ButtonIconGravity.Start -> {

            }

            ButtonIconGravity.End -> {
                icon?.let {
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        painter = it,
                        contentDescription = title,
                        tint = AlnoRioTheme.colorSystem.surface.black
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun SecondaryButtonEnabledPreview() {
    AlnoRioTheme {
        // Passes enabled explicitly, although SecondaryButton defaults it to true.
        SecondaryButton(
            title = "Primary",
            enabled = true,
            onClick = {}
        )
    }
}

@Preview
@Composable
fun SecondaryButtonDisabledPreview() {
    AlnoRioTheme {
        SecondaryButton(
            title = "Primary",
            enabled = false,
            onClick = {}
        )
    }
}

/**
 * Small secondary button: 34dp tall with 18dp corners and black content. Unlike the other buttons,
 * enabled has no default, so every call site has to pass it.
 */
@Composable
fun SecondaryButtonSmall(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean,
    icon: Painter? = null,
    iconGravity: ButtonIconGravity = ButtonIconGravity.Start,
    contentPadding: PaddingValues = PaddingValues(horizontal = AlnoRioTheme.spacings.xl),
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .height(34.dp),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = RoundedCornerShape(18.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AlnoRioTheme.colorSystem.buttons.secondary,
            disabledBackgroundColor = AlnoRioTheme.colorSystem.buttons.disabledDark.copy(alpha = .5f),
        ),
        contentPadding = contentPadding
    ) {
        // Plain if checks replace the when blocks of the other buttons and give the same result:
        // Start draws icon and gap before the title, End draws gap and icon after it.
        if (iconGravity == ButtonIconGravity.Start) {
            icon?.let {
                Icon(
                    painter = it,
                    contentDescription = title,
                    tint = AlnoRioTheme.colorSystem.surface.black
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
        Text(
            text = title,
            color = AlnoRioTheme.colorSystem.text.black,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.button.sm
        )
        if (iconGravity == ButtonIconGravity.End) {
            icon?.let {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = it,
                    contentDescription = title,
                    tint = AlnoRioTheme.colorSystem.surface.black
                )
            }
        }
    }
}

@Preview
@Composable
fun SecondaryButtonSmallEnabledPreview() {
    AlnoRioTheme {
        // enabled has to be given here because SecondaryButtonSmall declares no default for it.
        SecondaryButtonSmall(
            title = "Primary",
            enabled = true,
            onClick = {}
        )
    }
}

@Preview
@Composable
fun SecondaryButtonSmallDisabledPreview() {
    AlnoRioTheme {
        SecondaryButtonSmall(
            title = "Primary",
            enabled = false,
            onClick = {}
        )
    }
}

/**
 * Small outlined button on a white background. The border, title and icon all share one colour,
 * which defaults to the primary button colour and can be overridden through color.
 */
@Composable
fun OutlinedButtonSmall(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconGravity: ButtonIconGravity = ButtonIconGravity.Start,
    contentPadding: PaddingValues = PaddingValues(horizontal = AlnoRioTheme.spacings.xl),
    color: Color = AlnoRioTheme.colorSystem.buttons.primary,
    onClick: () -> Unit,
) {
    // Border and text color, faded while the button is disabled
    val highlightColor = remember(color, enabled) {
        // copy replaces the alpha rather than scaling it, so a caller colour already at 0.8 alpha
        // also becomes 0.5 when disabled. remember is keyed on both color and enabled, so a change
        // to either recomputes the value.
        if (enabled) color else color.copy(alpha = .5f)
    }
    // The background is white in both states, so a disabled button differs only by its faded 1.5dp
    // border, title and icon, not by its fill.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .height(34.dp),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = RoundedCornerShape(18.dp),
        border = BorderStroke(
            width = 1.5.dp,
            color = highlightColor
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AlnoRioTheme.colorSystem.surface.white,
            disabledBackgroundColor = AlnoRioTheme.colorSystem.surface.white,
        ),
        contentPadding = contentPadding
    ) {
        // Here the null check comes before the gravity check, the reverse of the other buttons,
        // with the same result: this side stays empty unless an icon exists and gravity is Start.
        icon?.let {
            if (iconGravity == ButtonIconGravity.Start) {
                Icon(painter = it, contentDescription = title, tint = highlightColor)
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
        Text(
            text = title,
            color = highlightColor,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.button.sm
        )
        // Only End draws here, so an icon never appears on both sides of the title.
        icon?.let {
            if (iconGravity == ButtonIconGravity.End) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(painter = it, contentDescription = title, tint = highlightColor)
            }
        }
    }
}

@Preview
@Composable
fun OutlinedButtonSmallEnabledPreview() {
    AlnoRioTheme {
        OutlinedButtonSmall(
            title = "Primary",
            onClick = {}
        )
    }
}

@Preview
@Composable
fun OutlinedButtonSmallDisabledPreview() {
    AlnoRioTheme {
        // Shows the faded border and title on the unchanged white background.
        OutlinedButtonSmall(
            title = "Primary",
            enabled = false,
            onClick = {}
        )
    }
}
