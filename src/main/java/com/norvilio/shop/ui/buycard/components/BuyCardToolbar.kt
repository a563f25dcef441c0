/*
 * Renders a toolbar with a back button and a cart icon, and a badge on the icon shows the live
 * cart item count. The count comes from the repository's cartData flow, mapped through
 * getCartItemsCount and collected as lifecycle-aware state.
 */
package com.norvilio.shop.ui.buycard.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BadgedBox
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

/**
 * The repository default is resolved through the entry point only when the caller passes none, so
 * a caller can supply another instance.
 */
@Composable
fun BuyCardToolbar(
    repository: CartRepository = provideCartRepoEntryPoint().getCartRepository(),
    onBackClick: () -> Unit = {},
    onCartActionClicked:() -> Unit = {},
) {
    val title: String = stringResource(R.string.shop_nav_bar_title)
    // Until cartData first emits, the badge gets 0, and collection runs only while the lifecycle
    // is at least STARTED.
    AppToolbar(
        title = title,
        onBackButtonClicked = onBackClick,
        actions = {
            val cartRepository = repository
            val cartCount by cartRepository.cartData
                .map { it.getCartItemsCount() }
                .collectAsStateWithLifecycle(initialValue = 0)

            BadgedBox(
                badge = {
                    CartBadge(cartCount)
                }
            ) {
                // The clip radius is half the 35dp size (17.5dp), which gives a circle. Clickable
                // comes after clip, so the touch area and ripple stay inside that circle.
                RoundedIcon(
                    modifier = Modifier
                        .size(35.dp)
                        .clip(shape = RoundedCornerShape(35.dp * 0.5f))
                        .clickable(onClick = onCartActionClicked),
                    imageResId = R.drawable.ic_shopping_card,
                )
            }
        }
    )
}
