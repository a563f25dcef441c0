/*
 * Fills a lazy list with the cart summary: new-card purchases, card renewals, optional additional
 * products, then a promo-code section and footer that are always added. Each card row sits in a
 * swipe-to-delete box that sends OnRemoveItem through the same event callback the rows use. An
 * empty card list adds no header, rows or trailing spacer for its section. The builder keeps no
 * state of its own and reads the lists and state it was given each time it runs on a
 * LazyListScope.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.norvilio.shop.utils.Cart
import com.norvilio.ui_core.theme.AlnoRioTheme

@Suppress("LongParameterList")
internal class ShopSummaryScreenContentBuilder(
    private val newbuys: List<Cart.Item.BuyNewCard>,
    private val renews: List<Cart.Item.ExtendCard>,
    private val state: ShopSummaryScreenDataState,
    private val onTriggerEvent: (ShopSummaryScreenEvents) -> Unit,
    private val navigateToShopOverview: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(build: LazyListScope) {
        with(build) {
            if (newbuys.isNotEmpty()) {
                item(key = "NewBuyTitle") {
                    NewBuySectionHeader()
                }
                // Keys come from the position, not the card, so removing the first of three cards
                // turns the old NewBuy1 into NewBuy0. rememberUpdatedState makes the removal
                // lambda use the card currently at this position.
                itemsIndexed(newbuys, key = { index, _ -> "NewBuy$index" }) { index, card ->
                    val currentCard by rememberUpdatedState(card)
                    // Swiping an entry away removes it from the cart
                    SipeToDeleteBox(
                        Modifier.fillMaxWidth().animateItem(),
                        { onTriggerEvent(ShopSummaryScreenEvents.OnRemoveItem(currentCard)) },
                    ) {
                        NewBuyCartItem(currentCard, onTriggerEvent)
                    }
                    // Spacers go only between cards. With three cards, only indices 0 and 1 get
                    // one.
                    if (index != newbuys.lastIndex) {
                        Spacer(Modifier.height(AlnoRioTheme.spacings.md))
                    }
                }
            }
            // Separates the new-buy section from what follows. It is left out when there are no
            // new buys.
            if (newbuys.isNotEmpty()) {
                item(key = "newbuyRenewsSpacer") {
                    Spacer(Modifier.height(AlnoRioTheme.spacings.md))
                }
            }
            if (renews.isNotEmpty()) {
                item(key = "RenewTitle") {
                    RenewSectionHeader()
                }
                // Rows follow the same pattern as the new-buy section, and the Renew prefix keeps
                // their keys distinct from NewBuy keys.
                itemsIndexed(renews, key = { index, _ -> "Renew$index" }) { index, card ->
                    val currentCard by rememberUpdatedState(card)
                    // Swiping an entry away removes it from the cart
                    SipeToDeleteBox(
                        Modifier.fillMaxWidth().animateItem(),
                        { onTriggerEvent(ShopSummaryScreenEvents.OnRemoveItem(currentCard)) },
                    ) {
                        RenewCartItem(currentCard, onTriggerEvent)
                    }
                    if (index != renews.lastIndex) {
                        Spacer(Modifier.height(AlnoRioTheme.spacings.md))
                    }
                }
            }
            if (renews.isNotEmpty()) {
                item(key = "renewsAdditionalsSpacer") {
                    Spacer(Modifier.height(AlnoRioTheme.spacings.md))
                }
            }
            // Shown only when the state holds additional products. The section receives the whole
            // state.
            if (state.additionalProducts.isNotEmpty()) {
                item(key = "AdditionalProducts") {
                    AdditionalProductsSection(state, onTriggerEvent)
                }
            }
            // Added whatever the cart holds, so even an empty cart yields this item and the
            // footer.
            item(key = "PromoCode") {
                PromoCodeSection(state, onTriggerEvent)
            }
            // The footer gets the callback that leads back to the shop overview.
            item(key = "FooterSpacer") {
                Footer(navigateToShopOverview)
            }
        }
    }
}
