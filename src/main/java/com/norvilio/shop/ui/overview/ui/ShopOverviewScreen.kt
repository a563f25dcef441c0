/*
 * Renders a shop overview page from a screen state. It shows the loaded content or an error view
 * with a retry button, and can lay a loading spinner over either. ShopOverviewScreen picks the
 * branch and hands the navigation lambdas down to ShopOverviewContent. That content shows a title,
 * an HTML description turned into styled text, and one button per item, routed by the item's type.
 * Reloads leave as RefreshShopOverviewItems events through onViewEvent, from both the onResume
 * callback and the retry button, so the caller does the loading and supplies a new state.
 */
package com.norvilio.shop.ui.overview.ui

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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign

import com.peldelio.simplehtml.converter.SimpleHtmlConverter
import com.norvilio.core.ProgressBarState
import com.norvilio.core.utils.DisposableEffectWithLifeCycle
import com.norvilio.shop.R
import com.norvilio.shop.domain.ShopOverviewScreenData
import com.norvilio.shop.ui.htmlstyles.rememberHtmlParagraphStyles
import com.norvilio.shop.ui.htmlstyles.rememberHtmlStyles
import com.norvilio.shop.ui.overview.components.ShopOverviewButton
import com.norvilio.shop.ui.overview.components.ShopOverviewToolbar
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Holds no state of its own: data arrives only through state, and actions leave through
 * onViewEvent or a navigation lambda. The navigation lambdas default to no-ops, so callers may
 * leave out any route.
 */
@Composable
fun ShopOverviewScreen(
    state: ShopOverviewScreenState,
    onViewEvent: (ShopOverviewViewEvents) -> Unit,
    navigateBuyCard: () -> Unit = {},
    navigateExtendCard: () -> Unit = {},
    navigateBuyGiftCard: () -> Unit = {},
    navigateUseGiftCard: () -> Unit = {},
    navigateShopSummary: () -> Unit = {},
) {
    // The refresh is sent from the onResume callback rather than called in the composable body,
    // where it would fire again on every recomposition.
    DisposableEffectWithLifeCycle(onResume = {
        onViewEvent(ShopOverviewViewEvents.RefreshShopOverviewItems)
    })
    // systemBarsPadding insets the whole scaffold, toolbar included, away from the status and
    // navigation bars.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            ShopOverviewToolbar(
                onCartActionClicked = navigateShopSummary,
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // An error wins over data: if loadingError is true, the error view shows even when
            // data is non-null. With no error and null data, neither branch matches, so the Box
            // holds nothing but the spinner when it is loading.
            when {
                !state.loadingError && state.data != null -> {
                    ShopOverviewContent(
                        modifier = Modifier.fillMaxSize(),
                        data = state.data,
                        navigateBuyCard = navigateBuyCard,
                        navigateExtendCard = navigateExtendCard,
                        navigateBuyGiftCard = navigateBuyGiftCard,
                        navigateUseGiftCard = navigateUseGiftCard,
                    )
                }

                state.loadingError -> {
                    ShopOverviewErrorScreen(
                        modifier = Modifier.fillMaxSize(),
                        onRetry = {
                            onViewEvent(ShopOverviewViewEvents.RefreshShopOverviewItems)
                        },
                    )
                }
            }

            // It is placed after the when block in the same Box, so the spinner is drawn over
            // whichever branch is visible rather than replacing it. It appears only while the
            // state is ProgressBarState.Loading.
            if (state.progressBarState is ProgressBarState.Loading) {
                CircularIndeterminateProgressBar()
            }
        }
    }
}

@Composable
internal fun ShopOverviewContent(
    modifier: Modifier,
    data: ShopOverviewScreenData,
    navigateBuyCard: () -> Unit,
    navigateExtendCard: () -> Unit,
    navigateBuyGiftCard: () -> Unit,
    navigateUseGiftCard: () -> Unit,
) {
    // The accent background lies on the Box behind the list, so it also fills the list's content
    // padding.
    Box(
        modifier = modifier
            .background(
                color = AlnoRioTheme.colorSystem.surface.accentBlueE,
            ),
    ) {
        // contentPadding leaves lg space at the sides and xl at the top and bottom of the scroll
        // area. spacedBy puts an md gap between the header item and each button, and between
        // buttons.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                horizontal = AlnoRioTheme.spacings.lg,
                vertical = AlnoRioTheme.spacings.xl,
            ),
            verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.md),
        ) {
            // Title, description and both spacers share one lazy item, so they scroll as one block
            // and the md gap applies only after the whole block.
            item {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AlnoRioTheme.spacings.xxl),
                    text = data.title,
                    color = AlnoRioTheme.colorSystem.text.primary,
                    style = AlnoRioTheme.typography.headlines.rando.h1,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))

                val density = LocalDensity.current
                val textMeasurer = rememberTextMeasurer()
                val htmlStyles = rememberHtmlStyles()
                val htmlParagraphStyles = rememberHtmlParagraphStyles()
                // The converted text is cached under data.description alone. New description text
                // converts again, but a change only in density, textMeasurer or the styles reuses
                // the cached result.
                val description = remember(data.description) {
                    SimpleHtmlConverter.convertHtmlToAnnotatedString(
                        html = data.description,
                        textMeasurer = textMeasurer,
                        density = density,
                        styles = htmlStyles,
                        paragraphStyles = htmlParagraphStyles,
                    )
                }

                Text(
                    text = description,
                    color = AlnoRioTheme.colorSystem.text.primary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AlnoRioTheme.spacings.xxl),
                )

                Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))
            }

            // Adds one button per entry of data.items, in list order. No key is given, so the rows
            // are tracked by their position.
            items(data.items) { item ->
                ShopOverviewButton(
                    modifier = Modifier.fillMaxWidth(),
                    imageUrl = item.imageUrl,
                    titleText = item.title,
                    actionText = item.action,
                ) {
                    // Only the item's type chooses the navigation callback; the title, action text
                    // and image only change how the button looks.
                    when (item.type) {
                        ShopOverviewItemType.BUY -> navigateBuyCard.invoke()
                        ShopOverviewItemType.EXTEND -> navigateExtendCard.invoke()
                        ShopOverviewItemType.GIFT -> navigateBuyGiftCard.invoke()
                        ShopOverviewItemType.USE_GIFT -> navigateUseGiftCard.invoke()
                    }
                }
            }
        }
    }
}

@Composable
internal fun ShopOverviewErrorScreen(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
) {
    // Arrangement.Center centers the image, message and button as one group within the available
    // height.
    Column(
        modifier = modifier.background(color = AlnoRioTheme.colorSystem.surface.accentBlueE),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.sm))

        // The image takes 70% of the column width, and FillWidth scales its height to keep the
        // aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.renew_empty),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(0.7f),
            contentScale = ContentScale.FillWidth,
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AlnoRioTheme.spacings.lg),
            text = stringResource(R.string.general_error_label_description),
            color = AlnoRioTheme.colorSystem.text.primary,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.headlines.graebenbach.h3,
        )

        Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.lg))

        // The button only forwards to onRetry; the error view stays until the caller passes in a
        // state without loadingError.
        PrimaryButton(
            modifier = Modifier,
            title = stringResource(R.string.offline_button_reload),
            onClick = { onRetry() },
        )
    }
}

@Composable
private fun ShopOverviewContentPreview() {
    AlnoRioTheme {
    }
}

@Composable
private fun ShopOverviewLoadingErrorContentPreview() {
    AlnoRioTheme {
    }
}
