/*
 * Four previews render RenewOffer for one card from TestUtils.getAlnoRio. Each offer gets md
 * padding and then a 1dp border with 12dp rounded corners in the theme's primary border colour.
 * Between previews, only the product type, the checked and alreadyInCard flags and the presence of
 * a product change, while status stays Renewable throughout. Where a product is present,
 * displayPriceText repeats displayPriceInCents 9900 as 99.00, and priceInCents holds a separate,
 * higher value.
 */
package com.norvilio.shop.ui.renewcard.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvilio.shop.domain.RenewalCardStatus
import com.norvilio.shop.domain.RenewalProductCardMapping
import com.norvilio.shop.domain.ShopProduct
import com.norvilio.shop.domain.ShopProductType
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Base case: a ChildRenewal product, unchecked and not in the cart, which the other three previews
 * are compared against.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CardOfferRenewablePreview() {
    AlnoRioTheme {
        // Padding comes before border in the chain, so the md space lies outside the border line
        // and the border hugs the offer itself.
        RenewOffer(
            modifier = Modifier
                .padding(AlnoRioTheme.spacings.md)
                .border(
                    width = 1.dp,
                    color = AlnoRioTheme.colorSystem.border.primary,
                    shape = RoundedCornerShape(12.dp)
                ),
            data = RenewalProductCardMapping(
                product = ShopProduct(
                    id = "xxx",
                    title = "Product title",
                    displayPriceInCents = 9900,
                    priceInCents = 49999,
                    features = listOf("feature1", "feature2"),
                    displayPriceText = "99.00",
                    type = ShopProductType.ChildRenewal
                ),
                card = TestUtils.getAlnoRio("BA12345678"),
                status = RenewalCardStatus.Renewable,
            ),
            checked = false,
            alreadyInCard = false,
        )
    }
}


/**
 * Shows a selectable upgrade offer, with the warning badge and the upgrade notice.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CardOfferYouthUgradeRenewablePreview() {
    // Only the product type differs from the base preview, so the badge and notice depend on
    // YouthAdultUpgradePurchase alone.
    AlnoRioTheme {
        // Both flags stay false, so the upgrade look is seen in its selectable, not-in-cart form.
        RenewOffer(
            modifier = Modifier
                .padding(AlnoRioTheme.spacings.md)
                .border(
                    width = 1.dp,
                    color = AlnoRioTheme.colorSystem.border.primary,
                    shape = RoundedCornerShape(12.dp)
                ),
            data = RenewalProductCardMapping(
                product = ShopProduct(
                    id = "xxx",
                    title = "Product title",
                    displayPriceInCents = 9900,
                    priceInCents = 49999,
                    features = listOf("feature1", "feature2"),
                    displayPriceText = "99.00",
                    type = ShopProductType.YouthAdultUpgradePurchase
                ),
                card = TestUtils.getAlnoRio("BA12345678"),
                status = RenewalCardStatus.Renewable,
            ),
            checked = false,
            alreadyInCard = false,
        )
    }
}


/**
 * Checked and already in the cart. The accent border shows, but there is no checkbox, the content
 * is dimmed, and the already-in-cart message appears.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CardOfferRenewableAlreadyInCartPreview() {
    // This is the only preview where checked and alreadyInCard are both true, and it also switches
    // the type to AdultRenewal.
    AlnoRioTheme {
        // The product fields other than type are the same as in the base preview, so the price
        // data does not explain any difference.
        RenewOffer(
            modifier = Modifier
                .padding(AlnoRioTheme.spacings.md)
                .border(
                    width = 1.dp,
                    color = AlnoRioTheme.colorSystem.border.primary,
                    shape = RoundedCornerShape(12.dp)
                ),
            data = RenewalProductCardMapping(
                product = ShopProduct(
                    id = "xxx",
                    title = "Product title",
                    displayPriceInCents = 9900,
                    priceInCents = 49999,
                    features = listOf("feature1", "feature2"),
                    displayPriceText = "99.00",
                    type = ShopProductType.AdultRenewal
                ),
                card = TestUtils.getAlnoRio("BA12345678"),
                status = RenewalCardStatus.Renewable,
            ),
            checked = true,
            alreadyInCard = true,
        )
    }
}

/**
 * With no product, the offer has no price, cannot be selected, and is dimmed.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun CardOfferNoRenewablePreview() {
    // product = null is the only input change from the base preview, while card and status stay
    // the same.
    AlnoRioTheme {
        // The missing product also removes every price field, so this preview shows the offer with
        // no price data at all.
        RenewOffer(
            modifier = Modifier
                .padding(AlnoRioTheme.spacings.md)
                .border(
                    width = 1.dp,
                    color = AlnoRioTheme.colorSystem.border.primary,
                    shape = RoundedCornerShape(12.dp)
                ),
            data = RenewalProductCardMapping(
                product = null,
                card = TestUtils.getAlnoRio("BA12345678"),
                status = RenewalCardStatus.Renewable,
            ),
            checked = false,
            alreadyInCard = false,
        )
    }
}
