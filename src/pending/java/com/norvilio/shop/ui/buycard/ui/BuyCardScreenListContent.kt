/*
 * Adds the buy-card screen's rows to a lazy list in a fixed order: title, info card, id block, an
 * optional notice row, and price. Each row reads from the state given at construction. The info
 * card raises user events through onTriggerEvent, while the notice row navigates to hints using
 * state.info as the page title.
 */
package com.norvilio.shop.ui.buycard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvilio.shop.R
import com.norvilio.ui_core.theme.AlnoRioTheme

internal class BuyCardScreenListContent(
    private val state: BuyCardScreenDataState,
    private val onTriggerEvent: (BuyCardScreenEvents) -> Unit,
    private val navigateBuyCardHints: (titlePage: String) -> Unit,
) {

    /**
     * Registers four items, or five when state.info is non-null, in the order the list shows them.
     */
    operator fun invoke(lazyListScope: LazyListScope) {

        lazyListScope.item {
            BuyCardScreenTitle(state)
        }

        lazyListScope.item {
            // Elevated card that wraps the info content; the card has no click handling of its
            // own, so interaction comes from events the content sends through onTriggerEvent.
            Card(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = AlnoRioTheme.colorSystem.surface.primary
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 27.dp)
            ) {
                BuyCardScreenInfoCardContent(state = state, onTriggerEvent = onTriggerEvent)
            }
        }

        lazyListScope.item {
            BuyCardScreenIdContent()
        }

        // The notice row exists only when state.info is non-null, and this check is what lets
        // state.info be passed below as the non-null title.
        if (state.info != null) {
            lazyListScope.item {
                // Clip comes before background so the fill gets 4dp rounded corners, and clickable
                // comes before padding so the whole padded area responds to taps.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp))
                        .background(AlnoRioTheme.colorSystem.surface.secondary)
                        .clickable {
                            // Passes the info text as the hints page title, taken from the state
                            // this instance was built with.
                            navigateBuyCardHints(
                                state.info
                            )
                        }
                        .padding(all = AlnoRioTheme.spacings.lg),
                    horizontalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = "",
                        modifier = Modifier
                            .size(22.dp),
                        tint = AlnoRioTheme.colorSystem.surface.accentBlue
                    )
                    // weight(1f) gives the label all the width left between the two icons, which
                    // pushes the arrow to the row's end.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = R.string.shop_important_notice_label_title),
                        style = AlnoRioTheme.typography.body.base.regular,
                        color = AlnoRioTheme.colorSystem.text.primary
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier
                            .size(22.dp),
                        tint = AlnoRioTheme.colorSystem.surface.black
                    )
                }
            }
        }

        // The price block is always the last item.
        lazyListScope.item {
            BuyCardScreenPrice()
        }
    }
}
