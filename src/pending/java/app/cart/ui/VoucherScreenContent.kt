/*
 * Fills a lazy list for the voucher screen in a fixed order. The title header and voucher code
 * always come first. Only when the cart has items do the rest follow: a content spacer, the
 * new-buy section, a spacer, the renew section, optional additional products and a footer spacer.
 * Each product section adds a title, then one row per product through ProductListItemContent,
 * using kind 0 for new-buy and kind 1 for renew. onProductClick reaches every row and both
 * VoucherItemContent entries.
 */
package app.cart.ui

import app.card.ui.ComposeContentLambda
import app.ui.IndexedItemLambda
import app.ui.lazy.ScopeBuilder
import composable.ComposableLambdaImpl

class VoucherScreenContent(
    private val state: RedeemVoucherScreenDataState,
    private val newBuyProducts: List<*>,
    private val renewProducts: List<*>,
    private val onProductClick: Function1<Any, Unit>,
) : Function1<ScopeBuilder, Unit> {
    override fun invoke(scope: ScopeBuilder) {
        ScopeBuilder.addItem(
            scope,
            "TitleHeader",
            ComposableLambdaImpl(true, 168811913, ComposeContentLambda(state, 19)),
            2
        )
        ScopeBuilder.addItem(
            scope,
            "VoucherCode",
            ComposableLambdaImpl(true, 808545522, VoucherItemContent(state, onProductClick, 0)),
            2
        )
        // An empty cart stops after the two header entries, even if newBuyProducts or
        // renewProducts hold products.
        if (!state.cartData.items.isEmpty()) {
            ScopeBuilder.addItem(
                scope,
                "ContentSpacer",
                adultCardPurchaseLambda,
                2
            )
            if (!newBuyProducts.isEmpty()) {
                ScopeBuilder.addItem(
                    scope,
                    "NewBuyTitle",
                    youthCardPurchaseLambda,
                    2
                )
                val size = newBuyProducts.size
                // Kinds 5 and 6 of IndexedItemLambda supply the key and content type for each
                // new-buy index.
                val keyLambda = IndexedItemLambda(5, newBuyProducts)
                val contentTypeLambda = IndexedItemLambda(6, newBuyProducts)
                // The same list serves as items and allItems, so the spacer is left out only after
                // the last new-buy row.
                val itemLambda = ProductListItemContent(newBuyProducts, onProductClick, newBuyProducts, 0)
                scope.addItems(size, keyLambda, contentTypeLambda, ComposableLambdaImpl(true, -1091073711, itemLambda))
            }
            // This spacer depends on newBuyProducts alone, so it appears even when no renew
            // products follow.
            if (!newBuyProducts.isEmpty()) {
                ScopeBuilder.addItem(
                    scope,
                    "newbuyRenewsSpacer",
                    adultCardRenewalLambda,
                    2
                )
            }
            if (!renewProducts.isEmpty()) {
                ScopeBuilder.addItem(
                    scope,
                    "RenewTitle",
                    youthCardRenewalLambda,
                    2
                )
                val size = renewProducts.size
                // Kinds 7 and 8 play the same roles over renewProducts.
                val keyLambda = IndexedItemLambda(7, renewProducts)
                val contentTypeLambda = IndexedItemLambda(8, renewProducts)
                val itemLambda = ProductListItemContent(renewProducts, onProductClick, renewProducts, 1)
                scope.addItems(size, keyLambda, contentTypeLambda, ComposableLambdaImpl(true, -1091073711, itemLambda))
            }
            if (!state.additionalProducts.isEmpty()) {
                // VoucherItemContent kind 1 handles this entry; kind 0 was used for the voucher
                // code.
                val additional = VoucherItemContent(state, onProductClick, 1)
                ScopeBuilder.addItem(scope, "AdditionalProducts", ComposableLambdaImpl(true, -1347759366, additional), 2)
            }
            ScopeBuilder.addItem(
                scope,
                "FooterSpacer",
                youthAdultUpgradeLambda,
                2
            )
        }
    }
}
