/*
 * Draws one card entry for a drag-to-reorder list as a rounded row holding a decorative image, the
 * holder's name and card number, and a drag-handle icon. The background, text and handle colours
 * come from the theme and are chosen by the card's age group. The caller's elevated flag adds a
 * shadow, so the same row can be drawn at rest or while lifted.
 */
package com.norvilio.mycard.reorder.components.dragdrop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.mycard.R
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun DraggableCardItem(
    modifier: Modifier = Modifier,
    card: AlnoRio,
    elevated: Boolean,
) {
    // Theme colours are read here in composable scope, because the remember lambda below is not
    // composable and cannot read the theme itself.
    val accentYellow = AlnoRioTheme.colorSystem.surface.accentYellow
    val accentOrange = AlnoRioTheme.colorSystem.surface.accentOrange
    val accentBlue = AlnoRioTheme.colorSystem.surface.accentBlue
    val accent = AlnoRioTheme.colorSystem.text.accent
    val textColor30pct = AlnoRioTheme.colorSystem.text.black.copy(alpha = 0.3f)

    // Child cards use a different background and dimmed text/handle colors
    val (mainColor, textColor, dragHandleColor) = remember(card.ageGroup) {
        // A when used as a value must be exhaustive, so these two branches cover every AgeGroup
        // value. The result is recomputed only when the age group changes.
        when (card.ageGroup) {
            AgeGroup.ADULT -> Triple(accentYellow, accent, accentBlue)
            // Laying 30% black over an opaque colour keeps 70% of each channel, so a channel value
            // of 200 becomes 140 and the child text and handle come out darker.
            AgeGroup.CHILD -> Triple(accentOrange, textColor30pct.compositeOver(accent), textColor30pct.compositeOver(accentBlue))
        }
    }

    // The shadow comes before clip and background, so it follows the 8dp rounded outline and the
    // fill stays inside it.
    Row(
        modifier = modifier
            .then(
                if (elevated) Modifier.shadow(
                    elevation = 20.dp,
                    shape = RoundedCornerShape(8.dp)
                ) else Modifier
            )
            .clip(RoundedCornerShape(8.dp))
            .background(mainColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // FillHeight scales the image to the row's height and pins it to the start edge.
        Image(
            painter = painterResource(R.drawable.akkolade),
            contentDescription = "",
            modifier = Modifier.fillMaxHeight(),
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.FillHeight
        )
        // The weight takes all the width left between the image and the trailing handle.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = AlnoRioTheme.spacings.sm,
                    end = AlnoRioTheme.spacings.md,
                    top = AlnoRioTheme.spacings.lg,
                    bottom = AlnoRioTheme.spacings.lg
                )
        ) {
            // A null full name shows the not-registered label instead.
            Text(
                text = card.getFullName()
                    ?: stringResource(R.string.my_cards_label_not_registered),
                modifier = Modifier.fillMaxWidth(),
                style = AlnoRioTheme.typography.headlines.graebenbach.h3,
                color = textColor
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.xs))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier, text = stringResource(R.string.sort_card_label_card_number),
                    style = AlnoRioTheme.typography.body.base.medium,
                    color = textColor
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The weight lets the number use the rest of the line after its label.
                Text(
                    modifier = Modifier.weight(1f), text = card.cardNumber.toString(),
                    style = AlnoRioTheme.typography.body.base.regular, color = textColor
                )
            }
        }
        // Uses the age-group handle colour chosen above.
        Icon(
            painter = painterResource(R.drawable.ic_drag_handle), contentDescription = "",
            modifier = Modifier.size(32.dp), tint = dragHandleColor
        )
        Spacer(Modifier.width(AlnoRioTheme.spacings.lg))
    }
}
