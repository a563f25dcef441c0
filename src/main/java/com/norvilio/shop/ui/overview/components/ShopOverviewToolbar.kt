/*
 * Draws the shop overview's top bar with a rounded cart icon whose badge shows the cart
 * repository's current item count. The count is mapped from the repository's cart flow and
 * collected with lifecycle awareness, and a tap on the icon calls the caller's callback.
 */
package com.norvilio.shop.ui.overview.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norvilio.shop.R
import com.norvilio.shop.di.provideCartRepoEntryPoint
import com.norvilio.shop.repo.CartRepository
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.RoundedIcon

import kotlinx.coroutines.flow.map

@Composable
fun ShopOverviewToolbar(
    repository: CartRepository = provideCartRepoEntryPoint().getCartRepository(),
    onCartActionClicked: () -> Unit = {}
) {
    AppToolbar(
        title = stringResource(R.string.buy_card_label_nav_bar_title)
    ) {
        // The count reads 0 until the flow first emits, so no badge appears before cart data
        // arrives.
        val cartItemsCount by repository.cartData.map { it.getCartItemsCount() }.collectAsStateWithLifecycle(initialValue = 0)
        BadgedBox(
            badge = {
                if (cartItemsCount > 0) {
                    Badge {
                        Text(
                            text = cartItemsCount.toString()
                        )
                    }
                }
            }
        ) {
            // A 17.5dp corner radius is half the 35dp size, so the clip makes the icon a circle.
            RoundedIcon(
                modifier = Modifier
                    .size(35.dp)
                    .clip(RoundedCornerShape(17.5.dp))
                    .clickable {
                        onCartActionClicked()
                    },
                imageResId = R.drawable.ic_shopping_card
            )
        }
    }
}
