/*
 * Renders the card content block: a segmented control, then the product offers of the current
 * segment. It only reads BuyCardScreenDataState and never changes it. Every user action (segment
 * tap, add, remove, product view) goes out through onTriggerEvent, so the caller owns the state
 * and must supply a new one for the change to appear.
 */
package com.norvilio.shop.ui.buycard.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvilio.shop.ui.buycard.components.CardOffer
import com.norvilio.shop.ui.buycard.components.SegmentedControl
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Card content block: segmented control + product card offers.
 */
@Composable
internal fun ColumnScope.BuyCardProductsColumn(
    state: BuyCardScreenDataState,
    onTriggerEvent: (BuyCardScreenEvents) -> Unit,
) {
    // Segment labels are paired with their list position, so the index sent in SelectSegment is
    // the label's position in state.segments. Each offer looks up its quantity in state.cart,
    // using 0 when the product is absent. It looks up permission to add in state.canAddAnother,
    // using true when absent.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AlnoRioTheme.spacings.sm),
    ) {
        // Segmented control
        SegmentedControl(
            elements = state.segments.mapIndexed { index, label -> label to index },
            selected = state.selectedSegment,
            onSelect = { index ->
                onTriggerEvent(BuyCardScreenEvents.SelectSegment(index))
            },
            modifier = Modifier.fillMaxWidth(),
        )

        // This gap separates the segmented control from the first offer card.
        Spacer(Modifier.height(AlnoRioTheme.spacings.sm))

        // Products with spacing between cards
        state.productsForSegment.forEachIndexed { index, product ->
            CardOffer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 0.dp,
                    ),
                style = product.getCardOfferStyle(),
                data = product,
                quantity = state.cart[product] ?: 0,
                canAddMore = state.canAddAnother[product] ?: true,
                onAdd = { onTriggerEvent(BuyCardScreenEvents.AddCard(product)) },
                onRemove = { onTriggerEvent(BuyCardScreenEvents.RemoveCard(product)) },
                onTrackProductView = { prod ->
                    onTriggerEvent(BuyCardScreenEvents.TrackProductView(prod))
                },
            )
            // Spacers go only between cards, never after the last one. With three products, gaps
            // follow indices 0 and 1 only, and an empty list draws nothing.
            if (index != state.productsForSegment.lastIndex) {
                Spacer(Modifier.height(AlnoRioTheme.spacings.sm))
            }
        }
    }
}
