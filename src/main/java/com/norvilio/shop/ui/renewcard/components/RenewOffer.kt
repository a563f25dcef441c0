/*
 * Renders one selectable renewal offer for a card: a shadowed rounded panel holding a header row
 * (optional checkbox, holder name, prices), a coloured card tile and an optional warning block.
 * RenewOffer derives canSelect from whether the mapping has a product and whether alreadyInCard is
 * false, and that single flag gates the click target, the checkbox, the dimming and part of the
 * warning logic. CardView picks its background and text colours from the card's age group and
 * whether the product is a youth-to-adult upgrade, and fills its lines from getValidityText and
 * calculateCardTitle. The caller owns selection: this code only reports toggles through
 * onToggleItem and reports views through onTrackProductView.
 */
package com.norvilio.shop.ui.renewcard.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.card.datasource.domain.CardStatus
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.shop.R
import com.norvilio.shop.domain.RenewalProductCardMapping
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.domain.ShopProductType
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.castleOrange

/**
 * Stateless offer panel: `checked` must be flipped by the caller in response to onToggleItem,
 * otherwise tapping has no visible effect.
 */
@Composable
fun RenewOffer(
    modifier: Modifier,

    data: RenewalProductCardMapping,
    checked: Boolean,
    alreadyInCard: Boolean,

    onToggleItem: () -> Unit = {},
    onTrackProductView: (RenewalProductCardMapping) -> Unit = {},
) {
    // Keyed on Unit, so the view is reported once each time this composable enters the
    // composition; a later change of `data` in the same slot is not reported again.
    LaunchedEffect(Unit) {
        onTrackProductView(data)
    }

    // Recomputed only when `data` or `alreadyInCard` changes, and the state is never written, so
    // it acts as a derived value: product present and alreadyInCard false gives true, while a null
    // product gives false whatever alreadyInCard is.
    val canSelect by remember(data, alreadyInCard) {
        mutableStateOf(
            data.product != null && !alreadyInCard
        )
    }

    Box(
        modifier
            .shadow(
                elevation = 27.dp,
                shape = RoundedCornerShape(12.dp),
                ambientColor = Color(0xFF32325D),
                spotColor = Color(0xFF32325D),
            )
    ) {

        // Modifier order matters: background and the optional border are drawn first, clip keeps
        // the click ripple inside the 12dp corners, and padding comes after clickable so the
        // padded area is also tappable.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AlnoRioTheme.colorSystem.surface.primary, shape = RoundedCornerShape(12.dp))
                .then(if (checked) Modifier.border(
                    width = 2.dp,
                    color = AlnoRioTheme.colorSystem.border.accent,
                    shape = RoundedCornerShape(12.dp)
                ) else Modifier)
                .clip(shape = RoundedCornerShape(12.dp))
                .clickable(enabled = canSelect, onClick = { onToggleItem() })
                .padding(AlnoRioTheme.spacings.md),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                Spacer(Modifier.height(AlnoRioTheme.spacings.xs))
                Row(verticalAlignment = Alignment.CenterVertically) {

                    // Unselectable offers get no checkbox, so the name starts at the row's edge
                    // instead of after the box and spacer.
                    if (canSelect) {
                        // Unspecified drops the minimum touch-target padding Material adds around
                        // Checkbox, so the box sits tight against the name; the panel's own
                        // clickable still gives a large tap area.
                        CompositionLocalProvider(
                            LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
                        ) {
                            // The checkbox and the whole panel both call onToggleItem, so a tap on
                            // either toggles once; the new value passed by the checkbox is
                            // ignored.
                            Checkbox(
                                checked = checked,
                                onCheckedChange = { onToggleItem() },
                                colors = CheckboxDefaults.colors().copy(
                                    checkedBoxColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                                    checkedBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                                    uncheckedBorderColor = AlnoRioTheme.colorSystem.surface.accentBlue,
                                )
                            )
                        }

                        Spacer(Modifier.width(AlnoRioTheme.spacings.sm))
                    }

                    // Falls back to the not-registered label when getFullName returns null; 0.7
                    // alpha dims the name for offers that cannot be selected.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .alpha(if (canSelect) 1f else 0.7f),
                        text = data.card.getFullName()
                            ?: stringResource(R.string.my_cards_label_not_registered),
                        style = AlnoRioTheme.typography.body.base.medium,
                        color = AlnoRioTheme.colorSystem.text.primary,
                    )

                    // Prices depend only on a product being present, so an offer already in the
                    // card still shows its price.
                    if (data.product != null) {
                        Spacer(Modifier.width(AlnoRioTheme.spacings.sm))
                        Column(
                            horizontalAlignment = Alignment.End,
                        ) {
                            // The old price appears struck through above the new one, only when
                            // its text is non-empty.
                            if (data.oldDisplayPriceText.isNotEmpty()) {
                                Text(
                                    text = data.oldDisplayPriceText,
                                    style = AlnoRioTheme.typography.body.sm.regular,
                                    color = AlnoRioTheme.colorSystem.text.primary,
                                    textDecoration = TextDecoration.LineThrough,
                                )
                            }
                            Text(
                                text = data.newDisplayPriceText,
                                style = AlnoRioTheme.typography.body.base.medium,
                                color = AlnoRioTheme.colorSystem.text.primary,
                            )
                        }
                    }
                }
                Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
                CardView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(if (canSelect) 1f else 0.7f),
                    card = data.card,
                    product = data.product,
                )

                Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
                // The block appears for every unselectable offer and also for upgrade purchases
                // even when they are selectable.
                if (!canSelect || data.product?.type == ShopProductType.YouthAdultUpgradePurchase) {
                    val errorMessage = data.statusMessage
                    ErrorBlock(
                        modifier = Modifier.fillMaxWidth(),
                        message = when {
                            // Branch order sets priority: the already-in-card text wins over the
                            // status message, which wins over the upgrade text; when none applies
                            // the message is empty.
                            alreadyInCard -> stringResource(R.string.renew_card_label_already_in_card)
                            errorMessage != null -> errorMessage
                            // Reached only when the type matched, so data.product is non-null
                            // here; its seasonText fills the single placeholder of the upgrade
                            // template.
                            data.product?.type == ShopProductType.YouthAdultUpgradePurchase -> String.format(
                                stringResource(R.string.renew_card_label_upgrade_to_adult),
                                data.product.seasonText
                            )
                            else -> ""
                        },
                    )
                }
            }
        }
    }
}

/**
 * Coloured tile showing the card's title, number and validity, with a warning badge for upgrade
 * purchases.
 */
@Composable
private fun CardView(
    modifier: Modifier = Modifier,
    card: AlnoRio,
    product: ShopProduct?,
) {
    // A null product counts as not an upgrade.
    val isUpgradePurchase = product?.type == ShopProductType.YouthAdultUpgradePurchase

    val accentYellow = AlnoRioTheme.colorSystem.surface.accentYellow
    val accentOrange = AlnoRioTheme.colorSystem.surface.accentOrange
    // Keyed only on age group and the upgrade flag, so a change in the theme colours alone does
    // not recompute this value.
    val backgroundColor = remember(card.ageGroup, isUpgradePurchase) {
        // Child cards are orange unless being upgraded, when they take the adult yellow; the when
        // has no else, so a new AgeGroup value must be handled here before this compiles.
        when (card.ageGroup) {
            AgeGroup.CHILD -> if (isUpgradePurchase) {
                accentYellow
            } else {
                accentOrange
            }
            AgeGroup.ADULT -> accentYellow
        }
    }

    val accentTextColor = AlnoRioTheme.colorSystem.text.accent
    val dimmedBlack = AlnoRioTheme.colorSystem.text.black.copy(alpha = 0.3f)
    // Same keys and branches as the background: a non-upgrade child card uses 30% black composited
    // over the accent text colour, giving a darker solid colour on the orange tile.
    val contentColor = remember(card.ageGroup, isUpgradePurchase) {
        when (card.ageGroup) {
            AgeGroup.CHILD -> if (isUpgradePurchase) {
                accentTextColor
            } else {
                dimmedBlack.compositeOver(accentTextColor)
            }
            AgeGroup.ADULT -> accentTextColor
        }
    }

    // IntrinsicSize.Min sizes the row to its content's minimum height, so the image's
    // fillMaxHeight matches the text column instead of taking the parent's full height.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clip(shape = RoundedCornerShape(8.dp))
            .background(color = backgroundColor),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Scaled to the row height and anchored at the start edge; the empty contentDescription
        // leaves the image without a spoken label.
        Image(
            painter = painterResource(id = R.drawable.akkolade),
            contentDescription = "",
            contentScale = ContentScale.FillHeight,
            modifier = Modifier.fillMaxHeight(),
            alignment = Alignment.CenterStart,
        )
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(
                    start = AlnoRioTheme.spacings.sm,
                    end = AlnoRioTheme.spacings.md,
                    top = AlnoRioTheme.spacings.lg,
                    bottom = AlnoRioTheme.spacings.lg
                )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A product title takes priority; without a product the title is built from the
                // card's age group and validity dates.
                Text(
                    modifier = Modifier.weight(1f),
                    text = (product?.title ?: calculateCardTitle(card)),
                    style = AlnoRioTheme.typography.body.sm.regular,
                    color = contentColor
                )
                // The warning badge is a 28dp white circle with a 16dp tinted icon, shown only for
                // upgrade purchases.
                if (isUpgradePurchase) {
                    Box(
                        modifier = Modifier
                            .size(28.dp)
                            .background(color = AlnoRioTheme.colorSystem.surface.primary, shape = CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            modifier = Modifier
                                .size(16.dp)
                                .padding(bottom = 2.dp),
                            painter = painterResource(id = R.drawable.ic_warning),
                            contentDescription = "",
                            tint = AlnoRioTheme.colorSystem.surface.errorAccent
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.md))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.renew_card_label_card_number),
                    style = AlnoRioTheme.typography.body.sm.medium,
                    color = contentColor
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The card number is shown as its plain toString form with no grouping.
                Text(
                    modifier = Modifier.weight(1f),
                    text = card.cardNumber.toString(),
                    style = AlnoRioTheme.typography.body.sm.regular,
                    color = contentColor
                )
            }
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top

            ) {
                Text(
                    text = stringResource(R.string.renew_card_label_validity),
                    style = AlnoRioTheme.typography.body.sm.medium,
                    color = contentColor
                )
                Spacer(modifier = Modifier.width(2.dp))
                // May be empty, leaving only the validity label visible.
                Text(
                    modifier = Modifier.weight(1f),
                    text = getValidityText(card),
                    style = AlnoRioTheme.typography.body.sm.regular,
                    color = contentColor
                )
            }
        }
    }
}

/**
 * Warning box with an info icon and a message, used by RenewOffer below the card tile.
 */
@Composable
private fun ErrorBlock(
    modifier: Modifier,
    message: String,
) {
    // One colour drives the border, the icon tint and the 10% tinted background.
    val toastColor = castleOrange
    Card(
        modifier = modifier
            .clip(shape = RoundedCornerShape(6.dp))
            .fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(width = 1.dp, color = toastColor),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        )
    ) {
        // The translucent tint is drawn on this inner column over the white container, so it
        // appears as a light solid shade of the border colour.
        Column(
            modifier = Modifier
                .background(color = toastColor.copy(alpha = 0.1f))
                .padding(AlnoRioTheme.spacings.sm),
         ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_tab_info),
                    contentDescription = stringResource(R.string.content_description_info_icon),
                    tint = toastColor,
                )
                Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.sm))
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = message,
                        style = AlnoRioTheme.typography.body.sm.regular
                    )
                }
            }
        }
    }
}

/**
 * Expired and disabled cards get fixed labels; valid, extended, next-season and blocked cards show
 * "from - to" only when both dates are present, and every other status, or a missing date, gives
 * an empty string.
 */
@Composable
private fun getValidityText(card: AlnoRio): String {
    return when (card.status) {
        CardStatus.EXPIRED -> stringResource(R.string.my_cards_label_validity_expired)
        CardStatus.DISABLED -> stringResource(R.string.my_cards_label_validity_disabled)
        CardStatus.VALID,
        CardStatus.VALID_EXTENDED,
        CardStatus.VALID_NEXT_SEASON,
        CardStatus.BLOCKED -> {
            val validFrom = card.validFrom
            val validTo = card.validTo

            if (validFrom != null && validTo != null) {
                "$validFrom - $validTo"
            } else {
                ""
            }
        }
        else -> ""
    }
}

/**
 * Builds a title from the adult or child label plus the last four characters of each date,
 * separated by a slash; for validFrom "x1234" and validTo "y5678" the suffix is " 1234/5678".
 */
@Composable
private fun calculateCardTitle(card: AlnoRio): String {
    val label = when (card.ageGroup) {
        AgeGroup.ADULT -> stringResource(R.string.general_label_adult_card)
        AgeGroup.CHILD -> stringResource(R.string.general_label_child_card)
    }
    val validFrom = card.validFrom
    val validTo = card.validTo
    // Uppercasing with the current locale covers the whole string, label and suffix alike;
    // takeLast returns the whole string when it has fewer than four characters, and a missing date
    // drops the suffix entirely.
    return label.plus(
        if (validFrom != null && validTo != null) {
            " ${validFrom.takeLast(4)}/${validTo.takeLast(4)}"
        } else {
            ""
        }
    ).toUpperCase(Locale.current)
}
