/*
 * Renders one shop product offer as a coloured card. On the left is a full-height accolade icon.
 * On the right, the top row holds a hint badge and the euro price, and the bottom row holds season
 * and validity text beside minus and plus quantity controls. The card keeps no state of its own:
 * quantity and canAddMore come in as parameters and taps go back out through onAdd and onRemove,
 * so the caller owns the count. The formatPrice extension on Double supplies the price text with
 * exactly two fraction digits in the default locale.
 */
package com.norvilio.shop.ui.buycard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvilio.shop.R
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.secondaryE
import java.text.NumberFormat
import org.joda.time.DateTime

/**
 * Stateless offer card whose style picks the background colour; data supplies every text shown.
 */
@Composable
fun CardOffer(
    modifier: Modifier,
    style: CardOfferStyle = CardOfferStyle.PRIMARY,
    data: ShopProduct,
    quantity: Int = 0,
    canAddMore: Boolean = true,
    onAdd: () -> Unit = {},
    onRemove: () -> Unit = {},
    onTrackProductView: (ShopProduct) -> Unit = {}
) {
    // Report the product view once when the offer enters the composition
    LaunchedEffect(Unit) { onTrackProductView(data) }

    val colorSystem = AlnoRioTheme.colorSystem
    // The background colour is cached per style and picked from the theme captured on the line
    // above. PROMO uses secondaryE, which is imported directly rather than read from the colour
    // system.
    val palette = remember(style) {
        when (style) {
            CardOfferStyle.PRIMARY -> colorSystem.surface.accentYellow
            CardOfferStyle.SECONDARY -> colorSystem.surface.accentOrange
            CardOfferStyle.PROMO -> secondaryE
        }
    }
    // These two are keyed on style but do not depend on it, so every style gets the same blue
    // badge with white text.
    val hintPalette = remember(style) { colorSystem.surface.accentBlue }
    val hintTextPalette = remember(style) { colorSystem.text.white }
    val priceTextPalette = AlnoRioTheme.colorSystem.text.primary
    val cardSeasonTextPalette = AlnoRioTheme.colorSystem.text.primary
    val validityTextPalette = AlnoRioTheme.colorSystem.text.primary
    val controlIconPalette = AlnoRioTheme.colorSystem.surface.accentBlue
    val controlIconDisabledPalette = AlnoRioTheme.colorSystem.buttons.disabledDark

    val padding = AlnoRioTheme.spacings.md
    // Measuring the row at its maximum intrinsic height gives it a definite height. This lets the
    // accolade icon's fillMaxHeight stretch to the full card height instead of its own drawable
    // size.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .background(
                color = palette,
                shape = RoundedCornerShape(6.dp)
            )
    ) {
        Icon(
            painter = painterResource(id = R.drawable.akkolade),
            contentDescription = "",
            modifier = Modifier.fillMaxHeight(),
            tint = AlnoRioTheme.colorSystem.surface.accentBlue
        )
        Spacer(modifier = Modifier.width(AlnoRioTheme.spacings.xs))
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Row(
                modifier = Modifier.padding(
                    top = padding,
                    end = padding
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted row takes all leftover width, so the price is pushed to the end
                // edge whatever the hint's length.
                Row(modifier = Modifier.weight(1f)) {
                    Text(
                        text = data.hint,
                        style = AlnoRioTheme.typography.body.xs.medium,
                        color = hintTextPalette,
                        modifier = Modifier.background(
                            color = hintPalette,
                            shape = RoundedCornerShape(4.dp)
                        ).padding(
                            start = 6.dp,
                            end = 6.dp,
                            top = 4.dp,
                            bottom = 4.dp
                        )
                    )
                }
                Spacer(modifier = Modifier.width(padding))
                // The price comes from formatPrice after a fixed euro prefix; for example, 12.5
                // becomes "€ 12.50" in a locale whose decimal separator is a dot.
                Text(
                    text = "€ ${data.displayPrice.formatPrice()}",
                    style = AlnoRioTheme.typography.body.base.medium,
                    color = priceTextPalette
                )
            }
            Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            Row(
                modifier = Modifier.padding(
                    bottom = padding,
                    end = padding
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // The season text is put into a string-resource template with String.format,
                    // which uses the default locale.
                    Text(
                        text = String.format(stringResource(R.string.shop_product_label_saison), data.seasonText),
                        style = AlnoRioTheme.typography.body.base.regular,
                        color = cardSeasonTextPalette,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))
                    // Each validity bound is formatted with Joda's pattern as a zero-padded day
                    // and month and a four-digit year. A null bound becomes an empty string, so
                    // the template still formats and shows a blank there.
                    Text(
                        text = String.format(
                            stringResource(R.string.shop_product_label_validity),
                            data.attachedProductValidFrom?.toString("dd.MM.yyyy") ?: "",
                            data.attachedProductValidTo?.toString("dd.MM.yyyy") ?: ""
                        ),
                        style = AlnoRioTheme.typography.body.xs.regular,
                        color = validityTextPalette,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clipping to a circle before clickable keeps the touch ripple round. onRemove
                    // is invoked on every tap, whatever the current quantity.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_remove_circle),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .clickable(onClick = onRemove),
                        tint = controlIconPalette
                    )
                    Spacer(modifier = Modifier.width(padding))
                    // Shows the quantity passed in, which defaults to 0; this component never
                    // changes it.
                    Text(
                        text = "$quantity",
                        color = priceTextPalette,
                        style = AlnoRioTheme.typography.body.base.medium
                    )
                    Spacer(modifier = Modifier.width(padding))
                    // canAddMore only switches the tint to the disabled colour; the click handler
                    // stays attached, so onAdd is still invoked when canAddMore is false.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_add_circle),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .clickable(onClick = onAdd),
                        tint = if (canAddMore) controlIconPalette else controlIconDisabledPalette
                    )
                }
            }
        }
    }
}

/**
 * Builds a fresh locale-default NumberFormat on each call and pins both the minimum and maximum
 * fraction digits to 2, so the output always has exactly two decimals. For example, 3.0 gives
 * "3.00" and 9.999 rounds to "10.00". Grouping separators from the locale are kept, such as
 * "1,234.50" in a US locale.
 */
fun Double.formatPrice() : String {
    val format = NumberFormat.getInstance()
    format.maximumFractionDigits = 2
    format.minimumFractionDigits = 2
    return format.format(this)
}
