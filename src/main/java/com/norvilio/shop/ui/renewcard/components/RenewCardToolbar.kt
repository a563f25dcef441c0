/*
 * Shows the renew-card screen's toolbar with a back button and a cart icon whose badge tracks how
 * many items the cart holds. The count comes from the repository's cartData flow, mapped through
 * getCartItemsCount and collected with lifecycle awareness. Both clicks are passed on to the
 * caller's lambdas.
 */
package com.norvilio.shop.ui.renewcard.components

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
import com.norvilio.shop.ui.buycard.components.CartBadge
import com.norvilio.shop.repo.CartRepository
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.RoundedIcon
import kotlinx.coroutines.flow.map

/**
 * When no repository is passed, one is fetched through the entry point on that call, so callers
 * can supply their own CartRepository instead.
 */
@Composable
fun RenewCardToolbar(
    repository: CartRepository = provideCartRepoEntryPoint().getCartRepository(),
    onBackClick: () -> Unit = {},
    onCartActionClicked: () -> Unit = {}
) {
    // The badge reads 0 until cartData first emits, because 0 is the collector's initial value.
    AppToolbar(
        title = stringResource(R.string.shop_nav_bar_title),
        onBackButtonClicked = onBackClick,
        actions = {
            val cartCount by repository.cartData.map { it.getCartItemsCount() }
                .collectAsStateWithLifecycle(0)

            BadgedBox(
                badge = { CartBadge(count = cartCount) }) {
                // A 17.5.dp corner radius is half the 35.dp size, so the clip yields a circle.
                // Because clickable comes after clip, the touch area and ripple stay inside that
                // circle.
                RoundedIcon(
                    modifier =
                    Modifier
                        .size(35.dp)
                        .clip(RoundedCornerShape(17.5.dp))
                        .clickable(onClick = onCartActionClicked),
                    imageResId = R.drawable.ic_shopping_card
                )
            }
        }
    )
}
