/*
 * Holds two ready-made composable lambdas that draw the shop overview screen with fixed sample
 * values. The first fills ShopOverviewContent with a title, a description and three items, one
 * each of BUY, EXTEND and GIFT, all with empty image URLs, and all four navigation callbacks do
 * nothing. The second shows ShopOverviewErrorScreen at full size.
 */
package com.norvilio.shop.ui.overview.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvilio.shop.domain.ShopOverviewScreenData

// Sample content with placeholder items and no-op callbacks
val shopOverviewContentSample: @Composable () -> Unit = {
        ShopOverviewContent(
            modifier = Modifier.fillMaxSize(),
            data = ShopOverviewScreenData(
                title = "This is a title",
                description = "This is a description",
                items = listOf(
                    ShopOverviewItem(
                        title = "Test 1",
                        action = "Action 1",
                        imageUrl = "",
                        type = ShopOverviewItemType.BUY
                    ),
                    ShopOverviewItem(
                        title = "Test 2",
                        action = "Action 2",
                        imageUrl = "",
                        type = ShopOverviewItemType.EXTEND
                    ),
                    ShopOverviewItem(
                        title = "Test 3",
                        action = "Action 3",
                        imageUrl = "",
                        type = ShopOverviewItemType.GIFT
                    ),
                )
            ),
            navigateBuyCard = {},
            navigateExtendCard = {},
            navigateBuyGiftCard = {},
            navigateUseGiftCard = {},
        )
    }

/**
 * The trailing empty lambda fills the error screen's last parameter, so whatever that callback is
 * wired to does nothing here.
 */
val shopOverviewErrorScreenSample: @Composable () -> Unit = {
        ShopOverviewErrorScreen(
            modifier = Modifier.fillMaxSize(),
        ) {}
    }
