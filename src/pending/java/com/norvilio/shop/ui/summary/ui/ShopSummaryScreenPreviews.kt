/*
 * Shows the shop summary screen content in the preview tool in three states by calling
 * ShopSummaryScreenPreviewContent with different arguments. Each preview function wraps the call
 * in AlnoRioTheme itself, because every @Preview is rendered as a separate composition with
 * nothing around it. The three names differ, which keeps the panes apart in the preview list.
 */
package com.norvilio.shop.ui.summary.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.core.ProgressBarState
import com.norvilio.shop.R
import com.norvilio.shop.ui.buycard.components.CartOverlay
import com.norvilio.shop.ui.buycard.components.CartOverlayType
import com.norvilio.shop.ui.buycard.components.toCartOverlayData
import com.norvilio.shop.ui.checkout.ui.positionAwareImePadding
import com.norvilio.shop.utils.Cart
import com.norvilio.shop.utils.ExtendCardItemComparator
import com.norvilio.shop.ui.summary.components.SummaryAdditionalProductsItem
import com.norvilio.shop.ui.summary.components.SummaryNewBuyItem
import com.norvilio.shop.ui.summary.components.SummaryPromoCodeItem
import com.norvilio.shop.ui.summary.components.SummaryRenewItem
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.components.SecondaryButtonSmall
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * showBackground draws a solid background behind the content, so areas the content leaves
 * transparent still render against a colour.
 */
@Preview(
    name = "ShopSummaryScreenContent Preview",
    showBackground = true
)
@Composable
private fun ShopSummaryScreenContentPreview() {
    AlnoRioTheme {
        // No arguments are passed, so ShopSummaryScreenPreviewContent's defaults decide the state
        // shown, and changing those defaults changes this pane.
        ShopSummaryScreenPreviewContent()
    }
}

@Preview(
    name = "ShopSummaryScreenContent Preview not loaded",
    showBackground = true
)
@Composable
private fun ShopSummaryScreenContentNotLoadedPreview() {
    AlnoRioTheme {
        // false is passed by position, so it binds to the first parameter of
        // ShopSummaryScreenPreviewContent. Reordering that function's parameters would change what
        // this pane shows while its name still says not loaded.
        ShopSummaryScreenPreviewContent(false)
    }
}

@Preview(
    name = "ShopSummaryScreenContent Preview empty",
    showBackground = true
)
/**
 * The function is private because the preview tooling finds it through the annotation, not through
 * calls from other code.
 */
@Composable
private fun ShopSummaryScreenContentEmptyPreview() {
    AlnoRioTheme {
        // The argument is named, so this call keeps binding to isCartPopulated whatever the
        // parameter order, and all other parameters keep their defaults.
        ShopSummaryScreenPreviewContent(isCartPopulated = false)
    }
}
