/*
 * Builds the purchase list by passing entries to the scope in a fixed order: new buys, renewals
 * and gift cards, then additional products, the promo code and the footer spacer. Each product
 * group appears only when its list is non-empty, as a title, its items and then a spacer. All
 * product items and summary blocks share onItemClick, and only the footer gets onFooterClick.
 */
package app.cart2

import F.j_2
import app.cart.ui.ProductListItemContent
import ui.FooterSpacerContent

class PurchaseLazyContent(
    val newBuys: List<ScreenState.Content.ProductItem>,
    val renews: List<ScreenState.Content.ProductItem>,
    val giftCards: List<ScreenState.Content.ProductItem>,
    val additionalProducts: ShopSummaryState,
    val onItemClick: (ScreenState.Content.ProductItem) -> Unit,
    val onFooterClick: () -> Unit,
) : Function1<j_2, Unit> {
    override fun invoke(scope: j_2) {
        if (newBuys.isNotEmpty()) {
            j_2.l(scope, "NewBuyTitle", PurchaseListSingletons.newBuyTitle, 2)
            scope.m(
                newBuys.size,
                { i: Int -> newBuys[i].uuidEntry.value },
                { i: Int -> newBuys[i].content.key },
                g0.l(true, -1091073711, ProductListItemContent(newBuys, onItemClick, newBuys, 2)),
            )
        }
        // The spacer depends on the group above it, so an empty group leaves no gap. For example,
        // with newBuys empty and renews non-empty, the list starts with RenewTitle.
        if (newBuys.isNotEmpty()) {
            j_2.l(scope, "newbuyRenewsSpacer", PurchaseListSingletons.newBuyRenewsSpacer, 2)
        }
        if (renews.isNotEmpty()) {
            j_2.l(scope, "RenewTitle", PurchaseListSingletons.renewTitle, 2)
            scope.m(
                renews.size,
                { i: Int -> renews[i].uuidEntry.value },
                { i: Int -> renews[i].content.key },
                g0.l(true, -1091073711, ProductListItemContent(renews, onItemClick, renews, 3)),
            )
        }

        if (renews.isNotEmpty()) {
            j_2.l(scope, "renewsGiftcardSpacer", PurchaseListSingletons.renewsGiftcardSpacer, 2)
        }
        if (giftCards.isNotEmpty()) {
            j_2.l(scope, "GutscheineTitle", PurchaseListSingletons.giftCardsTitle, 2)
            scope.m(
                giftCards.size,
                { i: Int -> giftCards[i].uuidEntry.value },
                { i: Int -> giftCards[i].content.key },
                g0.l(true, -1091073711, ProductListItemContent(giftCards, onItemClick, giftCards, 4)),
            )
        }

        if (giftCards.isNotEmpty()) {
            j_2.l(scope, "giftcardAdditionalsSpacer", PurchaseListSingletons.giftcardAdditionalsSpacer, 2)
        }

        // There are no braces, so only the next line is guarded. PromoCode and FooterSpacer are
        // emitted even when cartData is empty.
        if (additionalProducts.cartData.isNotEmpty())
            j_2.l(scope, "AdditionalProducts", g0.l(true, -1071267524, ShopSummaryItemContent(additionalProducts, onItemClick, 0)), 2)
        // This uses the same additionalProducts state as the block above, with 1 in place of 0.
        j_2.l(scope, "PromoCode", g0.l(true, 1498047333, ShopSummaryItemContent(additionalProducts, onItemClick, 1)), 2)
        j_2.l(scope, "FooterSpacer", g0.l(true, 2019616412, FooterSpacerContent(4, onFooterClick)), 2)
    }
}
