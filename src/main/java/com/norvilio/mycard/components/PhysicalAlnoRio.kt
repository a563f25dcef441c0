/*
 * Draws a physical card as a Compose layout whose colours, title, name band and data rows all come
 * from one AlnoRio value. PhysicalAlnoRio picks a background and text colour pair from the age
 * group and dims the whole card when it is not operational. It then stacks a title, a name band
 * with an overlaid image, and a column of data rows. The private helpers turn card fields and
 * status into the strings and rows shown. A long press on the card number copies it and then calls
 * the caller's onClick.
 */
package com.norvilio.mycard.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.card.datasource.domain.CardStatus
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.mycard.R
import com.norvilio.mycard.previewdata.AlnoRioPreviewDataProvider
import com.norvilio.mycard.util.getValidityDates
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeBlue

/**
 * Displays a physical NÖ card in a specific design depending on the card type.
 */
@Composable
fun PhysicalAlnoRio(
    card: AlnoRio,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val accentYellow = AlnoRioTheme.colorSystem.surface.accentYellow
    val accentOrange = AlnoRioTheme.colorSystem.surface.accentOrange
    val textAccent = AlnoRioTheme.colorSystem.text.accent
    val overlayBlack60 = AlnoRioTheme.colorSystem.text.black.copy(alpha = 0.3f)
    // Recomputed only when ageGroup changes. The first value becomes the card background and the
    // second the text colour. For CHILD, the text colour is the accent text colour with a
    // translucent black layer composited over it, which gives a darker solid shade.
    val colorPair = remember(card.ageGroup) {
        when (card.ageGroup) {
            AgeGroup.ADULT -> {
                Pair(
                    accentYellow,
                    textAccent
                )
            }

            AgeGroup.CHILD -> {
                Pair(
                    accentOrange,
                    overlayBlack60.compositeOver(textAccent)
                )
            }
        }
    }
    val cardTextColor = colorPair.component2()
    // Only EXPIRED and DISABLED count as not operational. Every other status, BLOCKED included,
    // keeps full opacity.
    val isCardOperational = !(card.status == CardStatus.EXPIRED || card.status == CardStatus.DISABLED)
    // The modifier order is clip, then alpha, then background, so the 0.6 dimming applies to the
    // background and all children alike.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .alpha(if (isCardOperational) 1F else 0.6F)
            .background(color = colorPair.component1())
    ) {
        // The padding depends on registration. A registered card gets lg on top and nothing below,
        // so the name band sits flush under the title. An unregistered card gets md above and
        // below to make room for the bordered box that follows.
        Text(
            text = calculateCardTitle(card),
            color = cardTextColor,
            modifier = Modifier
                .padding(horizontal = AlnoRioTheme.spacings.lg)
                .padding(top = if (card.isRegistered) AlnoRioTheme.spacings.lg else AlnoRioTheme.spacings.md)
                .padding(bottom = if (card.isRegistered) 0.dp else AlnoRioTheme.spacings.md)
                .fillMaxWidth(),
            style = AlnoRioTheme.typography.body.sm.regular
        )
        // A registered card shows its name band as an unbordered rectangle in the card colour. An
        // unregistered card shows a rounded, bordered box on the blue surface instead.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(if (card.isRegistered) RectangleShape else RoundedCornerShape(8.dp))
                .background(
                    color = if (!card.isRegistered) AlnoRioTheme.colorSystem.surface.accentBlueE
                    else colorPair.component1()
                )
                .then(
                    if (card.isRegistered) Modifier
                    else Modifier.border(
                        1.dp,
                        AlnoRioTheme.colorSystem.border.primary,
                        RoundedCornerShape(8.dp)
                    )
                )
        ) {
            // For unregistered cards, this adds lg minus md of height inside the bordered box. For
            // registered cards the height is zero.
            Spacer(
                modifier = Modifier.height(
                    if (card.isRegistered) 0.dp
                    else AlnoRioTheme
                        .spacings.lg - AlnoRioTheme.spacings.md
                )
            )
            // IntrinsicSize.Min sizes this Box to the name text's height. That lets the inner
            // fillMaxHeight Box, and the image inside it, match the text band.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
            ) {
                // The first padding is outside the background, so only the middle part is tinted
                // with 80% white. The inner padding spaces the text inside that band. The xl start
                // padding shifts the text right, away from where the image is aligned.
                Text(
                    text = calculateCardName(card),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AlnoRioTheme.spacings.md, bottom = AlnoRioTheme.spacings.md)
                        .background(AlnoRioTheme.colorSystem.surface.white.copy(alpha = 0.8f))
                        .padding(vertical = AlnoRioTheme.spacings.sm)
                        .padding(
                            start = AlnoRioTheme.spacings.xl,
                            end = AlnoRioTheme.spacings.sm,
                        ),
                    color = AlnoRioTheme.colorSystem.text.accent,
                    style = AlnoRioTheme.typography.body.lg.medium,
                )
                // Declared after the text, so the image is drawn on top of it. matchParentSize
                // with FillHeight scales the image to the band height and pins it to the start
                // edge.
                Box(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth()
                ) {
                    Image(
                        painterResource(id = R.drawable.akkolade),
                        contentDescription = "",
                        modifier = Modifier
                            .matchParentSize(),
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AlnoRioTheme.spacings.lg),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // A blank row takes the place of the missing birthdate row. The column therefore has
            // three rows whether or not a person is present.
            if (card.person == null) {
                CardDataRow(
                    modifier = Modifier
                        .fillMaxWidth(),
                    title = "",
                    desc = ""
                )
            }
            CardNumberRow(
                modifier = Modifier
                    .fillMaxWidth(),
                cardNumber = card.cardNumber,
                onClick = onClick,
                color = cardTextColor
            )
            card.person?.let {
                BirthdateRow(
                    modifier = Modifier
                        .fillMaxWidth(),
                    dateOfBirth = it.dateOfBirth,
                    color = cardTextColor
                )
            }
            // The validity row appears when both dates are set or the card is EXPIRED. In every
            // other case, a blank row keeps the row count the same.
            if ((card.validTo != null && card.validFrom != null) || card.status == CardStatus.EXPIRED) {
                CardValidityRow(
                    modifier = Modifier
                        .fillMaxWidth(),
                    card = card,
                    color = cardTextColor
                )
            } else {
                CardDataRow(
                    modifier = Modifier
                        .fillMaxWidth(),
                    title = "",
                    desc = ""
                )
            }
        }
    }
}

/**
 * DISABLED takes priority over any name. Otherwise the full name is used, or the not-registered
 * label when getFullName returns null.
 */
@Composable
private fun calculateCardName(card: AlnoRio) =
    if (card.status == CardStatus.DISABLED) {
        stringResource(R.string.my_cards_label_physical_disabled)
    } else {
        card.getFullName() ?: stringResource(R.string.my_cards_label_not_registered)
    }

/**
 * Builds the title from the age-group label, upper-cased in the current locale. When both dates
 * are present, it appends the last four characters of validFrom and the last two of validTo. For
 * example, values ending in "WXYZ" and "YZ" give a suffix of " WXYZ/YZ".
 */
@Composable
fun calculateCardTitle(card: AlnoRio): String {
    val baseText = when (card.ageGroup) {
        AgeGroup.ADULT -> stringResource(R.string.general_label_adult_card)
        AgeGroup.CHILD -> stringResource(R.string.general_label_child_card)
    }
    val postfix = if (card.validFrom != null && card.validTo != null) {
        " ${card.validFrom?.takeLast(4)}/${card.validTo?.takeLast(2)}"
    } else ""
    return (baseText + postfix).toUpperCase(Locale.current)
}

/**
 * Wraps a data row in a clip and combinedClickable. The ripple is clipped to a 3 dp rounded
 * rectangle in noeBlue. A plain tap runs an empty lambda, so onClick fires only at the end of a
 * long press.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CardNumberRow(
    modifier: Modifier,
    cardNumber: Long,
    onClick: () -> Unit,
    color: Color
) {
    val clipboardManager = LocalClipboardManager.current
    val haptic = LocalHapticFeedback.current
    val interactionSource = remember { MutableInteractionSource() }

    CardDataRow(
        modifier,
        Modifier
            .clip(RoundedCornerShape(3.dp))
            .combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    radius = 100.dp,
                    color = noeBlue
                ),
                // Long press copies the card number to the clipboard
                onLongClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    clipboardManager.setText(
                        AnnotatedString(
                            cardNumber.toString()
                        )
                    )
                    onClick()
                }, onClick = {}
            ),
        title = stringResource(id = R.string.my_cards_label_card_number),
        desc = cardNumber.toString(),
        color = color
    )
}

/**
 * Shows the birth date string exactly as stored, under the localized birthdate label.
 */
@Composable
private fun BirthdateRow(modifier: Modifier, dateOfBirth: String, color: Color) {
    val label = stringResource(R.string.my_cards_label_birthdate)
    CardDataRow(
        modifier = modifier,
        title = label,
        desc = dateOfBirth,
        color = color
    )
}

@Composable
private fun CardValidityRow(modifier: Modifier, card: AlnoRio, color: Color) {
    CardDataRow(
        modifier = modifier,
        title = stringResource(R.string.my_cards_label_validity),
        desc = getValidityText(card),
        color = color
    )
}

/**
 * All four valid-like statuses, including BLOCKED, show the formatted date range. If either date
 * is missing, they show an empty string. EXPIRED and DISABLED show fixed labels, and any status
 * not listed here yields an empty string.
 */
@Composable
private fun getValidityText(card: AlnoRio): String = when (card.status) {
    CardStatus.VALID, CardStatus.VALID_EXTENDED, CardStatus.VALID_NEXT_SEASON, CardStatus.BLOCKED -> {
        if (card.validFrom != null && card.validTo != null) {
            // The non-null assertions rely on the null check just above. That check reads the
            // properties again, so it is the guard these lines depend on.
            getValidityDates(
                card.validFrom!!,
                card.validTo!!
            )
        } else ""
    }

    CardStatus.EXPIRED -> {
        stringResource(R.string.my_cards_label_validity_expired)
    }

    CardStatus.DISABLED -> {
        stringResource(R.string.my_cards_label_validity_disabled)
    }

    else -> ""
}

/**
 * Renders each provider entry's label above a full-width card, wrapped in the app theme so that
 * AlnoRioTheme values resolve.
 */
@Composable
private fun Preview1(
    @PreviewParameter(AlnoRioPreviewDataProvider::class) previewData: Pair<String, AlnoRio>
) {
    AlnoRioTheme {
        Column(
            modifier = Modifier.padding(20.dp)
        ) {
            Text(
                text = previewData.first,
                Modifier.padding(bottom = 10.dp)
            )
            PhysicalAlnoRio(previewData.second, Modifier.fillMaxWidth())
        }
    }
}
