/*
 * Renders the shared CardOffer component in three Compose previews, one for each style, so all of
 * them can be compared side by side. Each preview uses the same fixed 360 by 640 dp portrait
 * device spec, wraps CardOffer in AlnoRioTheme, pads it by 16 dp and passes quantity 0. All three
 * read the single private previewProduct, so any edit to that product changes every preview at
 * once.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvilio.shop.R
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.domain.ShopProductType
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.secondaryE
import java.text.NumberFormat
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

// The one product that every offer preview shows.
private val previewProduct = ShopProduct(
    id = "magic",
    title = "Magic Card",
    type = ShopProductType.AdultCardPurchase,
    images = emptyList(),
    priceId = "",
    displayPrice = 10.5,
    defaultPriceId = "",
    defaultDisplayPrice = 10.5,
    season = emptyList(),
    seasonText = "Magic",
    yearOfBirthFrom = null,
    yearOfBirthTo = null,
    validFrom = null,
    validTo = null,
    attachedProductValidFrom = null,
    attachedProductValidTo = DateTime.parse("27.07.2022", DateTimeFormat.forPattern("dd.MM.yyyy")),
    digitalProductVersion = null,
    edition = null,
    hint = "",
    productImageUrl = ""
)

/**
 * This preview omits the style argument, so CardOffer draws with its own default style. It is the
 * only preview that relies on that default, so changing the default changes only this preview.
 */
@Preview(
    name = "ShopCardOfferPrimary",
    device = "spec:width=360dp,height=640dp,dpi=560,orientation=portrait",
    showBackground = true,
    backgroundColor = 0x000000
)
@Composable
private fun CardOfferPrimaryPreview() {
    // Without this theme wrapper, CardOffer would not render inside AlnoRioTheme the way the other
    // previews do.
    AlnoRioTheme {
        CardOffer(
            modifier = Modifier.padding(16.dp),
            data = previewProduct,
            quantity = 0
        )
    }
}

/**
 * The device, padding, product and quantity all match the primary preview, so any visual
 * difference here comes from CardOfferStyle.SECONDARY alone.
 */
@Preview(
    name = "ShopCardOfferSecondary",
    device = "spec:width=360dp,height=640dp,dpi=560,orientation=portrait",
    showBackground = true,
    backgroundColor = 0x000000
)
@Composable
private fun CardOfferSecondaryPreview() {
    AlnoRioTheme {
        CardOffer(
            modifier = Modifier.padding(16.dp),
            data = previewProduct,
            style = CardOfferStyle.SECONDARY,
            quantity = 0
        )
    }
}

/**
 * Like the secondary preview, this one changes only the style, here to PROMO, and keeps every
 * other argument the same.
 */
@Preview(
    name = "ShopCardOfferPromo",
    device = "spec:width=360dp,height=640dp,dpi=560,orientation=portrait",
    showBackground = true,
    backgroundColor = 0x000000
)
@Composable
private fun CardOfferPromoPreview() {
    AlnoRioTheme {
        // quantity is 0 here as in the other two previews, so none of them shows a nonzero
        // quantity.
        CardOffer(
            modifier = Modifier.padding(16.dp),
            data = previewProduct,
            style = CardOfferStyle.PROMO,
            quantity = 0
        )
    }
}
