/*
 * Renders SummaryRenewItem in the preview tool for one Cart.Item.ExtendCard, in four variants.
 * Every preview builds the same Card and ShopProduct from scratch. It wraps the item in
 * AlnoRioTheme and a Column painted with the theme's primary background, and passes isHighlight =
 * false, no coupon and onlyDigital = false. The variants differ only in card.isYouth,
 * product.type, product.seasonText and product.digitalProductVersion, so a change to the Card or
 * ShopProduct constructors must be made in all four copies. Validity dates come from
 * Calendar.getInstance() at composition time, so the dates shown move with the day the preview is
 * rendered.
 */
package com.norvilio.shop.ui.summary.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norvilio.shop.R
import com.norvilio.shop.domain.Card
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.domain.ShopProductType
import com.norvilio.shop.ui.buycard.components.formatPrice
import com.norvilio.shop.ui.summary.ui.ShopSummaryScreenEvents
import com.norvilio.shop.utils.Cart
import com.norvilio.ui_core.R as AlnoRioUiCoreR
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.castleOrange
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Preview of a standard Purchase product with no digital version: no upgrade notice and no
 * online-only row.
 */
@Preview(showBackground = true)
@Composable
private fun SummaryRenewItemPreview(){
    // The theme block comes first because the Column below reads AlnoRioTheme.colorSystem, and
    // each preview function is its own composition root, so each one sets up the theme itself.
    AlnoRioTheme {
        // The preview annotation's showBackground paints a default background, and this Column
        // paints the theme's primary background over it, so the item is seen against the theme
        // colour rather than the preview default.
        Column(modifier = Modifier.background(color = AlnoRioTheme.colorSystem.background.primary)) {
            // This is the baseline item: an adult card (isYouth = false) that is not suspended and
            // has no pin, image or name fields, with the holder's name given only through
            // fullName. The product is a Purchase with no digital version and an empty seasonText.
            // Its price fields are fixed numbers (displayPrice 54.0, amountInApplicationCurrency
            // 15, sourcePrice 0), so whichever of them the item formats is what the preview shows.
            SummaryRenewItem(item = Cart.Item.ExtendCard(
                card = Card(
                    id = "1",
                    memberId = 6549,
                    cardNumber = 7465544,
                    validFrom = Calendar.getInstance().timeInMillis,
                    validTo = Calendar.getInstance().apply {
                        // The preview card is valid from now until 60 days from now.
                        add(Calendar.DATE, 60)
                    }.timeInMillis,
                    pin = null,
                    isYouth = false,
                    isSuspended = false,
                    imageUrl = null,
                    firstName = null,
                    lastName = null
                ), fullName = "Erika Beispiel",
                product = ShopProduct(
                    id = "1",
                    title = "Karte verlängern",
                    brandId = 6,
                    displayPrice = 54.0,
                    imageUrl = null,
                    sourcePrice = 0,
                    periodInDays = 0,
                    stores = emptyList(),
                    freePeriodInDays = 0,
                    onlyForYouth = false,
                    hasTier = false,
                    amountInApplicationCurrency = 15,
                    grantsOnlyDigitalCard = false,
                    type = ShopProductType.Purchase,
                    digitalProductVersion = null,
                    seasonText = ""
                ),
                isHighlight = false,
                appliedCouponCode = null,
                onlyDigital = false,
            ))
        }
    }
}

/**
 * Preview of a youth card with a standard Purchase product. It renders the same as the plain
 * preview, because only the product type turns on the upgrade notice.
 */
@Preview(showBackground = true)
@Composable
private fun SummaryRenewItemYouthPreview(){
    // Same theme and background setup as the plain preview, so any visual difference between the
    // two panes comes from the item data alone.
    AlnoRioTheme {
        Column(modifier = Modifier.background(color = AlnoRioTheme.colorSystem.background.primary)) {
            // Only card.isYouth differs from the plain preview: it is true here, while the product
            // keeps type Purchase, onlyForYouth = false and an empty seasonText.
            SummaryRenewItem(item = Cart.Item.ExtendCard(
                card = Card(
                    id = "1",
                    memberId = 6549,
                    cardNumber = 7465544,
                    validFrom = Calendar.getInstance().timeInMillis,
                    validTo = Calendar.getInstance().apply {
                        // Adding to Calendar.DATE carries over into month and year, so the end
                        // date stays correct across month ends. It keeps the local time of day, so
                        // across a daylight-saving change the gap is not exactly 60 × 86,400,000
                        // ms.
                        add(Calendar.DATE, 60)
                    }.timeInMillis,
                    pin = null,
                    isYouth = true,
                    isSuspended = false,
                    imageUrl = null,
                    firstName = null,
                    lastName = null
                ), fullName = "Erika Beispiel",
                product = ShopProduct(
                    id = "1",
                    title = "Karte verlängern",
                    brandId = 6,
                    displayPrice = 54.0,
                    imageUrl = null,
                    sourcePrice = 0,
                    periodInDays = 0,
                    stores = emptyList(),
                    freePeriodInDays = 0,
                    onlyForYouth = false,
                    hasTier = false,
                    amountInApplicationCurrency = 15,
                    grantsOnlyDigitalCard = false,
                    type = ShopProductType.Purchase,
                    digitalProductVersion = null,
                    seasonText = ""
                ),
                isHighlight = false,
                appliedCouponCode = null,
                onlyDigital = false,
            ))
        }
    }
}

/**
 * Preview with the YouthAdultUpgradePurchase type and a season text, so the upgrade notice is
 * shown.
 */
@Preview(showBackground = true)
@Composable
private fun SummaryRenewItemYouthUpgradePreview() {
    // The call below spreads its named arguments over more lines, but it builds exactly the same
    // Card fields as the other three previews.
    AlnoRioTheme {
        Column(modifier = Modifier.background(color = AlnoRioTheme.colorSystem.background.primary)) {
            // The card is a youth card, and the product has type YouthAdultUpgradePurchase and a
            // non-empty seasonText. digitalProductVersion stays null, which is what separates this
            // pane from the digital variant below.
            SummaryRenewItem(
                item = Cart.Item.ExtendCard(
                    card = Card(
                        id = "1",
                        memberId = 6549,
                        cardNumber = 7465544,
                        validFrom = Calendar.getInstance().timeInMillis,
                        validTo = Calendar.getInstance().apply {
                            // validFrom and validTo each come from their own
                            // Calendar.getInstance() call, so the span is 60 days plus the few
                            // milliseconds between the two calls.
                            add(Calendar.DATE, 60)
                        }.timeInMillis,
                        pin = null,
                        isYouth = true,
                        isSuspended = false,
                        imageUrl = null,
                        firstName = null,
                        lastName = null
                    ), fullName = "Erika Beispiel",
                    product = ShopProduct(
                        id = "1",
                        title = "Karte verlängern",
                        brandId = 6,
                        displayPrice = 54.0,
                        imageUrl = null,
                        sourcePrice = 0,
                        periodInDays = 0,
                        stores = emptyList(),
                        freePeriodInDays = 0,
                        onlyForYouth = false,
                        hasTier = false,
                        amountInApplicationCurrency = 15,
                        grantsOnlyDigitalCard = false,
                        type = ShopProductType.YouthAdultUpgradePurchase,
                        digitalProductVersion = null,
                        seasonText = "2025/2026"
                    ),
                    isHighlight = false,
                    appliedCouponCode = null,
                    onlyDigital = false,
                )
            )
        }
    }
}

/**
 * Preview with both the upgrade type and a digitalProductVersion, so the notice and the
 * online-only row appear together.
 */
@Preview(showBackground = true)
@Composable
private fun SummaryRenewItemYouthUpgradeDigitalPreview(){
    AlnoRioTheme {
        Column(modifier = Modifier.background(color = AlnoRioTheme.colorSystem.background.primary)) {
            // Same data as the upgrade preview except digitalProductVersion = 1.
            // grantsOnlyDigitalCard and the item's onlyDigital flag both stay false, so the
            // product carries a digital version while the item itself is not marked digital-only.
            SummaryRenewItem(item = Cart.Item.ExtendCard(
                card = Card(
                    id = "1",
                    memberId = 6549,
                    cardNumber = 7465544,
                    validFrom = Calendar.getInstance().timeInMillis,
                    validTo = Calendar.getInstance().apply {
                        // Keeps the same 60-day span as the other previews, so the validity part
                        // of all four panes lines up when they are compared side by side.
                        add(Calendar.DATE, 60)
                    }.timeInMillis,
                    pin = null,
                    isYouth = true,
                    isSuspended = false,
                    imageUrl = null,
                    firstName = null,
                    lastName = null
                ), fullName = "Erika Beispiel",
                product = ShopProduct(
                    id = "1",
                    title = "Karte verlängern",
                    brandId = 6,
                    displayPrice = 54.0,
                    imageUrl = null,
                    sourcePrice = 0,
                    periodInDays = 0,
                    stores = emptyList(),
                    freePeriodInDays = 0,
                    onlyForYouth = false,
                    hasTier = false,
                    amountInApplicationCurrency = 15,
                    grantsOnlyDigitalCard = false,
                    type = ShopProductType.YouthAdultUpgradePurchase,
                    digitalProductVersion = 1,
                    seasonText = "2025/2026"
                ),
                isHighlight = false,
                appliedCouponCode = null,
                onlyDigital = false,
            ))
        }
    }
}
