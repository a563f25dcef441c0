/*
 * Draws a fixed-size clickable card with a title and an uppercase action label beside an arrow on
 * the left, and an image loaded from a URL on the right. The whole card takes the click and shows
 * a bounded ripple. Inside, a ConstraintLayout places the title at the bottom, puts the action row
 * just above it, and keeps both to the left of the image. The preview wraps the button in the
 * theme so its colors, spacings and fonts resolve.
 */
package com.norvilio.shop.ui.overview.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.norvilio.shop.R
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.Graebenbach

/**
 * The fixed size and the click handler are chained after the caller's modifier. onClick defaults
 * to a no-op, so the card still shows a ripple when tapped even if no handler is given.
 */
@Composable
fun ShopOverviewButton(
    modifier: Modifier = Modifier,
    imageUrl: String,
    titleText: String,
    actionText: String,
    onClick: () -> Unit = {}
) {
    Card(
        modifier = modifier
            .width(343.dp)
            .height(102.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            ),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = AlnoRioTheme.colorSystem.surface.primary
        ),
        content = {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(AlnoRioTheme.spacings.md)
            ) {
                // Constraint blocks may refer to any of these three references before that
                // composable is laid out, so the order of the children below does not matter.
                val (title, action, image) = createRefs()
                val actionMargin = AlnoRioTheme.spacings.xs
                Text(
                    modifier = Modifier
                        .constrainAs(title) {
                            start.linkTo(parent.start)
                            // Ending the title at the image's start and using fillToConstraints
                            // limits its width, so a long title wraps instead of running under the
                            // image.
                            end.linkTo(image.start)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        },
                    text = titleText,
                    color = AlnoRioTheme.colorSystem.text.primary,
                    style = AlnoRioTheme.typography.headlines.rando.h3,
                )
                Row(
                    modifier = Modifier
                        .constrainAs(action) {
                            start.linkTo(parent.start)
                            end.linkTo(image.start)
                            // The row's bottom depends on the title's top, so the action label
                            // moves up as the title wraps onto more lines, always keeping the xs
                            // gap.
                            bottom.linkTo(title.top, margin = actionMargin)
                            width = Dimension.fillToConstraints
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Every value in this style is constant, so it is built once and reused on
                    // recomposition.
                    val style = remember { TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = Graebenbach,
                        letterSpacing = 0.56.sp,
                        lineHeight = 18.2.sp
                    )}
                    // Icon is sized to match the text's line height
                    val iconSize = with(LocalDensity.current) { style.lineHeight.toDp() }
                    // With a font scale of 1.0, the 18.2.sp line height becomes 18.2.dp; at a font
                    // scale of 1.3 it is about 23.7.dp, so the arrow grows with the user's text
                    // size.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = "",
                        modifier = Modifier
                            .size(iconSize),
                        tint = AlnoRioTheme.colorSystem.text.accent
                    )
                    // Uppercasing with the current locale follows that language's case rules, so
                    // "Shop" becomes "SHOP" here, and Turkish maps "i" to a dotted capital.
                    Text(
                        text = actionText.toUpperCase(Locale.current),
                        color = AlnoRioTheme.colorSystem.text.accent,
                        style = style
                    )
                }
                // Linking both top and bottom to the parent centers the image vertically at the
                // end. ContentScale.Fit keeps the image's proportions inside the 110×60 box, and
                // the placeholder shows while the image loads.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .height(60.dp)
                        .width(110.dp)
                        .constrainAs(image) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    contentScale = ContentScale.Fit,
                    placeholder = painterResource(R.drawable.broken_image)
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
fun ShopOverviewButtonPreview() {
    // The button reads AlnoRioTheme colors, spacings and typography, so the preview must be
    // wrapped in the theme to render.
    AlnoRioTheme {
        ShopOverviewButton(
            imageUrl = "https://images.example/sample.png",
            titleText = "AC TEST",
            actionText = "Shop"
        )
    }
}
