/*
 * Renders one lazy-list item: a full-width, always-enabled small secondary button between two
 * spacers, whose click runs the navigation callback given to the constructor.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvilio.shop.R
import com.norvilio.ui_core.components.SecondaryButtonSmall
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * The class itself has the composable item-lambda type, so an instance can be passed straight to a
 * lazy list where such a lambda is expected.
 */
internal class ContinueShoppingItemContent(
    private val navigateToShopOverview: () -> Unit
) : (@Composable LazyItemScope.() -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Equal lg gaps above and below give the button the same spacing on both sides.
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
        SecondaryButtonSmall(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.cart_button_continue_shopping),
            enabled = true,
            onClick = remember(navigateToShopOverview) {
                // Keyed on the callback, the action is rebuilt only when the callback changes, so
                // onClick stays the same object across recompositions.
                NavigateToShopOverviewAction(navigateToShopOverview)
            }
        )
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))
    }
}
