/*
 * Five previews render SummaryNewBuyItem for a Cart.Item.BuyNewCard, all built on the same youth
 * card purchase with price 14.20. Coupon whitelist, blacklist and price bounds always come from
 * SummaryViewModelTest, while couponTypes, couponError, couponApplicable and appliedCouponCode
 * stay null. Each preview switches on a different mix of three optional inputs: a digital version
 * at 11.20, birth-year bounds, and a MISSING_AGE error with no year selected. This lets each
 * optional block of the item be checked both alone and combined.
 */
package com.norvilio.shop.ui.summary.components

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
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norvilio.shop.R
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.domain.ShopProductType
import com.norvilio.shop.ui.buycard.components.formatPrice
import com.norvilio.shop.ui.summary.ui.ShopSummaryScreenEvents
import com.norvilio.shop.utils.Cart
import com.norvilio.ui_core.components.PrimaryButtonSmall
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * Youth purchase without year bounds or a digital version, so only the image, title and price row
 * is shown.
 */
@PreviewAlnoRio
@Composable
private fun SummaryNewBuyItemPreview() {
    // Base case: no digitalProductVersion, no year bounds, no age error, and selectedYouthAge 0.
    AlnoRioTheme {
        // Both the ShopProduct and the cart item carry fields here. price, onlyDigital and the
        // coupon and age inputs belong to the BuyNewCard, while the product describes what is
        // offered.
        SummaryNewBuyItem(
            item = Cart.Item.BuyNewCard(
                product = ShopProduct(
                    type = ShopProductType.YouthCardPurchase,
                    id = "id",
                    name = "Name",
                    description = "This is a description",
                    imageUrl = "",
                    topSellers = false,
                    availableFrom = "06.03.2024",
                    employerEligibility = null,
                ),
                price = Price(14.20f),
                onlyDigital = false,
                couponTypes = null,
                couponWhitelist = SummaryViewModelTest.couponWhitelist,
                couponBlacklist = SummaryViewModelTest.couponBlacklist,
                couponPriceFrom = SummaryViewModelTest.couponPriceFrom,
                couponPriceTo = SummaryViewModelTest.couponPriceTo,
                couponError = null,
                couponApplicable = null,
                appliedCouponCode = null,
                youthAgeError = null,
                selectedYouthAge = 0
            )
        )
    }
}

/**
 * Adds a digital version, so the online-only checkbox and its info icon appear.
 */
@PreviewAlnoRio
@Composable
private fun SummaryNewBuyItemDigitalPreview() {
    // The product gains digitalProductVersion at 11.20 and its own onlyDigital = false, and
    // everything else matches the base preview.
    AlnoRioTheme {
        // The cart item keeps price 14.20 and onlyDigital = false, so the product and the item
        // both hold onlyDigital as false.
        SummaryNewBuyItem(
            item = Cart.Item.BuyNewCard(
                product = ShopProduct(
                    type = ShopProductType.YouthCardPurchase,
                    id = "id",
                    name = "Name",
                    description = "This is a description",
                    imageUrl = "",
                    topSellers = false,
                    availableFrom = "06.03.2024",
                    digitalProductVersion = DigitalProductVersion(Price(11.20f)),
                    onlyDigital = false,
                    employerEligibility = null,
                ),
                price = Price(14.20f),
                onlyDigital = false,
                couponTypes = null,
                couponWhitelist = SummaryViewModelTest.couponWhitelist,
                couponBlacklist = SummaryViewModelTest.couponBlacklist,
                couponPriceFrom = SummaryViewModelTest.couponPriceFrom,
                couponPriceTo = SummaryViewModelTest.couponPriceTo,
                couponError = null,
                couponApplicable = null,
                appliedCouponCode = null,
                youthAgeError = null,
                selectedYouthAge = 0
            )
        )
    }
}

/**
 * The year bounds 1900 and 3000 make the picker list 1101 years, with year 0 passed as the
 * selection.
 */
@PreviewAlnoRio
@Composable
private fun SummaryNewBuyItemYouthPreview() {
    // The product gets yearOfBirthFrom and yearOfBirthTo, each wrapped in Year, and there is no
    // digital version.
    AlnoRioTheme {
        // selectedYouthAge 0 lies outside 1900 to 3000, so none of the listed years equals the
        // selection, and no age error is set.
        SummaryNewBuyItem(
            item = Cart.Item.BuyNewCard(
                product = ShopProduct(
                    type = ShopProductType.YouthCardPurchase,
                    id = "id",
                    name = "Name",
                    description = "This is a description",
                    imageUrl = "",
                    topSellers = false,
                    availableFrom = "06.03.2024",
                    yearOfBirthFrom = Year(1900),
                    yearOfBirthTo = Year(3000),
                    employerEligibility = null,
                ),
                price = Price(14.20f),
                onlyDigital = false,
                couponTypes = null,
                couponWhitelist = SummaryViewModelTest.couponWhitelist,
                couponBlacklist = SummaryViewModelTest.couponBlacklist,
                couponPriceFrom = SummaryViewModelTest.couponPriceFrom,
                couponPriceTo = SummaryViewModelTest.couponPriceTo,
                couponError = null,
                couponApplicable = null,
                appliedCouponCode = null,
                youthAgeError = null,
                selectedYouthAge = 0
            )
        )
    }
}

/**
 * No year selected and MISSING_AGE set, so the error row is shown above a picker in its error
 * state.
 */
@PreviewAlnoRio
@Composable
private fun SummaryNewBuyItemYouthErrorPreview() {
    // The product is the same as in the youth preview, with both year bounds and no digital
    // version.
    AlnoRioTheme {
        // It differs from the youth preview only in the two age fields: selectedYouthAge goes from
        // 0 to null, and youthAgeError is set to MISSING_AGE.
        SummaryNewBuyItem(
            item = Cart.Item.BuyNewCard(
                product = ShopProduct(
                    type = ShopProductType.YouthCardPurchase,
                    id = "id",
                    name = "Name",
                    description = "This is a description",
                    imageUrl = "",
                    topSellers = false,
                    availableFrom = "06.03.2024",
                    yearOfBirthFrom = Year(1900),
                    yearOfBirthTo = Year(3000),
                    employerEligibility = null,
                ),
                price = Price(14.20f),
                onlyDigital = false,
                couponTypes = null,
                couponWhitelist = SummaryViewModelTest.couponWhitelist,
                couponBlacklist = SummaryViewModelTest.couponBlacklist,
                couponPriceFrom = SummaryViewModelTest.couponPriceFrom,
                couponPriceTo = SummaryViewModelTest.couponPriceTo,
                couponError = null,
                couponApplicable = null,
                appliedCouponCode = null,
                youthAgeError = Cart.Item.UserInputError.MISSING_AGE,
                selectedYouthAge = null
            )
        )
    }
}

/**
 * Combines the age error with the digital option so both optional blocks are shown together.
 */
@PreviewAlnoRio
@Composable
private fun SummaryNewBuyItemYouthDigitalPreview() {
    // The product holds both year bounds and digitalProductVersion at 11.20, the only preview that
    // sets them together.
    AlnoRioTheme {
        // The cart item matches the youth error preview, with MISSING_AGE and a null selection, so
        // the only added input is the digital option on the product.
        SummaryNewBuyItem(
            item = Cart.Item.BuyNewCard(
                product = ShopProduct(
                    type = ShopProductType.YouthCardPurchase,
                    id = "id",
                    name = "Name",
                    description = "This is a description",
                    imageUrl = "",
                    topSellers = false,
                    availableFrom = "06.03.2024",
                    yearOfBirthFrom = Year(1900),
                    yearOfBirthTo = Year(3000),
                    digitalProductVersion = DigitalProductVersion(Price(11.20f)),
                    onlyDigital = false,
                    employerEligibility = null,
                ),
                price = Price(14.20f),
                onlyDigital = false,
                couponTypes = null,
                couponWhitelist = SummaryViewModelTest.couponWhitelist,
                couponBlacklist = SummaryViewModelTest.couponBlacklist,
                couponPriceFrom = SummaryViewModelTest.couponPriceFrom,
                couponPriceTo = SummaryViewModelTest.couponPriceTo,
                couponError = null,
                couponApplicable = null,
                appliedCouponCode = null,
                youthAgeError = Cart.Item.UserInputError.MISSING_AGE,
                selectedYouthAge = null
            )
        )
    }
}
