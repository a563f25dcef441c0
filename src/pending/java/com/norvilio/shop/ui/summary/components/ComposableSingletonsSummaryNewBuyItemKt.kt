/*
 * Defines six fixed composable lambdas. One draws a bottom-sheet drag handle in Neutral200. The
 * other five draw SummaryNewBuyItem at full width, each for a Cart.Item.BuyNewCard built from a
 * PreviewDataFactory shop product. Across those five, the product comes from either the adult or
 * the youth factory, some set multipleOrdersAllowed = true, and one item carries an error string
 * resource. Every item uses productId "id1", so these inputs are the only differences between
 * them.
 */
package com.norvilio.shop.ui.summary.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.shop.R
import com.norvilio.shop.utils.Cart
import com.norvilio.shop.utils.PreviewDataFactory
import com.norvilio.ui_core.theme.AlnoRioColors

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsSummaryNewBuyItemKt {

    /**
     * Only the color is passed to BottomSheetDefaults.DragHandle, so its other parameters keep
     * their Material 3 defaults.
     */
    internal val lambda_1: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(color = AlnoRioColors.Neutral200)
    }

    internal val lambda_2: @Composable () -> Unit = {
        SummaryNewBuyItem(
            item = Cart.Item.BuyNewCard(
                shopProduct = PreviewDataFactory.createAdultCardPurchaseShopProduct(
                    productId = "id1",
                ),
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * This matches lambda_2 except for multipleOrdersAllowed = true, and it is the only adult
     * product that sets this flag.
     */
    internal val lambda_3: @Composable () -> Unit = {
        SummaryNewBuyItem(
            item = Cart.Item.BuyNewCard(
                shopProduct = PreviewDataFactory.createAdultCardPurchaseShopProduct(
                    productId = "id1",
                    multipleOrdersAllowed = true,
                ),
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        SummaryNewBuyItem(
            item = Cart.Item.BuyNewCard(
                shopProduct = PreviewDataFactory.createYouthCardPurchaseShopProduct(
                    productId = "id1",
                ),
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * This is the only lambda that sets error, and it passes the resource id
     * R.string.cart_new_card_error_year rather than resolved text.
     */
    internal val lambda_5: @Composable () -> Unit = {
        SummaryNewBuyItem(
            item = Cart.Item.BuyNewCard(
                shopProduct = PreviewDataFactory.createYouthCardPurchaseShopProduct(
                    productId = "id1",
                ),
                error = R.string.cart_new_card_error_year,
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * This is the youth counterpart of lambda_3, also built with multipleOrdersAllowed = true.
     */
    internal val lambda_6: @Composable () -> Unit = {
        SummaryNewBuyItem(
            item = Cart.Item.BuyNewCard(
                shopProduct = PreviewDataFactory.createYouthCardPurchaseShopProduct(
                    productId = "id1",
                    multipleOrdersAllowed = true,
                ),
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
