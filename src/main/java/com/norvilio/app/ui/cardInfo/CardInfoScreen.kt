/*
 * Shows the card info screen. It records a tracking event, asks the view model to reload
 * excursions when the lifecycle resumes, and draws the collected state inside a scaffold with a
 * back toolbar. CardInfoContent picks a data view, an empty view or an error view from the state's
 * loading state, and it lays the progress indicator over that view on its own. The data view shows
 * the season savings, a header with the count, and then the excursions grouped by formatted visit
 * day, most recent first. The previews pass a hand-built CardInfoDataState to CardInfoContent, so
 * each branch renders without a view model.
 */
package com.norvilio.app.ui.cardInfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.app.R
import com.norvilio.app.ui.cardInfo.components.CardSavingsSeason
import com.norvilio.card.datasource.domain.CardSaving
import com.norvilio.core.NetworkState
import com.norvilio.core.ProgressBarState
import com.norvilio.core.tracking.TrackingScreen
import com.norvilio.core.utils.DisposableEffectWithLifeCycle
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.ui.components.ExcursionListItem
import com.norvilio.excursions.ui.visited_excursions.components.VisitedExcursionSection
import com.norvilio.excursions.ui.visited_excursions.components.BridaVikHeader
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.components.PrimaryButton
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * Entry composable. The view model comes from Hilt by default. Screen lifetime, state collection
 * and lifecycle-driven reloads stay here, and drawing goes to CardInfoContent. The navigation
 * callback is passed through unchanged.
 */
@Composable
fun CardInfoScreen(
    model: CardInfoViewModel = hiltViewModel(),
    networkState: NetworkState,
    openExcursionDetails: (String, String, Boolean, Int) -> Unit,
    onBackClicked: () -> Unit
) {
    // Keyed on the view model instance, so the screen is tracked once per instance and not on
    // every recomposition.
    LaunchedEffect(model) {
        model.trackScreen(TrackingScreen.CardInfo)
    }

    // Collection follows the lifecycle, so state updates are not collected while the screen is in
    // the background.
    val state by model.state.collectAsStateWithLifecycle()

    // Sends UpdateExcursions through the resume callback of DisposableEffectWithLifeCycle, so the
    // list is reloaded when the user comes back to this screen.
    DisposableEffectWithLifeCycle(
        onResume = {
            model.onTriggerEvent(CardInfoEvents.UpdateExcursions)
        }
    )

    // The scaffold's padding values go to the content, so the list and the empty and error views
    // start below the toolbar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppToolbar(
                title = stringResource(R.string.info_navbar_title),
                onBackButtonClicked = onBackClicked
            )
        },
        containerColor = AlnoRioTheme.colorSystem.surface.primary
    ) { paddingValues ->
        CardInfoContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            state = state,
            openExcursionDetails = openExcursionDetails
        )
    }
}

/**
 * Chooses what to draw from state alone. LOADED gives the data or empty view, ERROR gives the
 * error view, and any other loading state draws nothing under the optional progress bar.
 */
@Composable
private fun CardInfoContent(
    modifier: Modifier = Modifier,
    state: CardInfoDataState,
    openExcursionDetails: (String, String, Boolean, Int) -> Unit,
) {
    Box(modifier) {
        if (state.loadingState == CardInfoLoadingState.LOADED) {
            // Only the excursion list decides between the data and empty views. Savings values
            // play no part, so a card with savings but no visits still gets the empty view.
            if (state.bridaVik.isNotEmpty()) {
                CardInfoDataContent(
                    modifier = Modifier.fillMaxSize(),
                    state = state,
                    openExcursionDetails = openExcursionDetails
                )
            } else {
                CardInfoEmptyScreen(
                    modifier = Modifier.fillMaxSize(),
                    overallSavings = state.cardSavings.overallSavings
                )
            }
        } else if (state.loadingState == CardInfoLoadingState.ERROR) {
            CardInfoErrorScreen(
                modifier = Modifier.fillMaxSize()
            )
        }

        // This is drawn last in the Box, so it sits on top of whichever view was chosen above. It
        // depends only on progressBarState, so it can show over loaded, error or blank content.
        if (state.progressBarState == ProgressBarState.Loading) {
            CircularIndeterminateProgressBar()
        }
    }
}


/**
 * Shows the savings summary and count header above a scrolling list. In that list each visit-day
 * group gets a section header followed by its excursions.
 */
@Composable
private fun CardInfoDataContent(
    modifier: Modifier = Modifier,
    state: CardInfoDataState,
    openExcursionDetails: (String, String, Boolean, Int) -> Unit,
) {
    Column(
        modifier = modifier.padding(AlnoRioTheme.spacings.lg),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
        CardSavingsSeason(
            forCardOwner = state.cardSavings.cardOwner,
            savings = state.cardSavings.savings
        )
        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
        BridaVikHeader(totalNumber = state.bridaVik.size)
        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
        // Remembered, so the scroll position survives recomposition while the screen stays in
        // composition.
        val scrollState = rememberLazyListState()

        // Sorting descending puts the latest visits first and the entries without a visit value
        // last. groupBy keeps keys in first-seen order, so the groups follow that same order. For
        // example, a later-day item, an undated item and an earlier-day item give the keys later
        // day, earlier day, then the empty key last. Two visits on the same day with different
        // times share one group, because the format keeps only the day.
        val bridaVikData = state.bridaVik
            .sortedByDescending { it.visited } // Nach visited absteigend sortieren
            .groupBy { item ->
                // Besuchsdatum als Gruppe oder leere Gruppe ohne Datum
                item.visited?.toString("dd.MM.yyyy") ?: ""
            }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = scrollState
        ) {
            // Each key adds one header item and then that group's rows, so the list holds one
            // header per distinct day plus one row per excursion.
            bridaVikData.keys.forEach { group ->
                item {
                    VisitedExcursionSection(
                        excursionGroupVisitedDate = group
                    )
                }

                // The non-null assertion holds because every key comes from the same map it
                // indexes. The row callback supplies slug, title and id, and the wrapper adds this
                // excursion's favorite flag, so the caller receives (slug, title, isFavorite, id).
                itemsIndexed(
                    bridaVikData[group]!!
                ) { index, excursion ->
                    ExcursionListItem(
                        excursion = excursion,
                        onSelectExcursion = { slug, title, id ->
                            openExcursionDetails(slug, title, excursion.isFavorite, id)
                        },
                        showFavoriteButton = false,
                        showLocateButton = false
                    )
                    if (index != state.bridaVik.lastIndex) {
                        Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
                    }
                }
            }
        }
    }
}

/**
 * Shown when loading succeeded with no visited excursions.
 */
@Composable
private fun CardInfoEmptyScreen(
    modifier: Modifier = Modifier,
    overallSavings: Int
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) lets this inner column take all the height left in the outer column, and
        // Arrangement.Center then centers the image, title and button in that space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty content description marks the image as decorative for accessibility
            // services.
            Image(
                painter = painterResource(R.drawable.card_info_empty),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(0.7f),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.xl))
            Text(
                text = stringResource(R.string.info_visited_excursions_empty_label_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AlnoRioTheme.spacings.lg),
                color = AlnoRioTheme.colorSystem.text.primary,
                textAlign = TextAlign.Center,
                style = AlnoRioTheme.typography.headlines.graebenbach.h3
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            PrimaryButton(
                modifier = Modifier,
                title = stringResource(R.string.info_visited_excursions_empty_button_discover),
                onClick = {},
            )
        }
    }
}

/**
 * Error view. It uses the same image and layout as the empty view but a different message and no
 * button, and it is centered on the full area it gets.
 */
@Composable
private fun CardInfoErrorScreen(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.card_info_empty),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(0.7f),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(Modifier.height(AlnoRioTheme.spacings.xl))
        Text(
            text = stringResource(R.string.info_visited_excursions_error_label_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AlnoRioTheme.spacings.lg),
            color = AlnoRioTheme.colorSystem.text.primary,
            textAlign = TextAlign.Center,
            style = AlnoRioTheme.typography.headlines.graebenbach.h3
        )
    }
}


/**
 * Loaded with one preview excursion, so the data branch renders with a single group and the
 * savings summary.
 */
@PreviewLightDark
@Composable
private fun UserSettingsScreePreview() {
    AlnoRioTheme {
        CardInfoContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 64.dp)
                .background(
                    color = AlnoRioTheme.colorSystem.surface.primary
                ),
            state = CardInfoDataState(
                progressBarState = ProgressBarState.Idle,
                loadingState = CardInfoLoadingState.LOADED,
                bridaVik = listOf(Excursion.previewExcursion()),
                cardSavings = CardSaving(3456789L, "Alex", true, 41, 21, 0)
            ),
            openExcursionDetails = { _,_,_,_ -> }
        )
    }
}

/**
 * Loaded with an empty list and zero savings values, which renders the empty view.
 */
@PreviewLightDark
@Composable
private fun UserSettingsScreenEmptyPreview() {
    AlnoRioTheme {
        CardInfoContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 64.dp)
                .background(
                    color = AlnoRioTheme.colorSystem.surface.primary
                ),
            state = CardInfoDataState(
                progressBarState = ProgressBarState.Idle,
                loadingState = CardInfoLoadingState.LOADED,
                bridaVik = emptyList(),
                cardSavings = CardSaving(3456789L, "Alex", true, 0, 0, 0)
            ),
            openExcursionDetails = { _,_,_,_ -> }
        )
    }
}

/**
 * Empty list with nonzero savings values still renders the empty view, because the branch depends
 * only on the excursion list.
 */
@PreviewLightDark
@Composable
private fun UserSettingsScreenEmptyWithSavingsPreview() {
    AlnoRioTheme {
        CardInfoContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 64.dp)
                .background(
                    color = AlnoRioTheme.colorSystem.surface.primary
                ),
            state = CardInfoDataState(
                progressBarState = ProgressBarState.Idle,
                loadingState = CardInfoLoadingState.LOADED,
                bridaVik = emptyList(),
                cardSavings = CardSaving(3456789L, "Alex", true, 41, 21, 0)
            ),
            openExcursionDetails = { _,_,_,_ -> }
        )
    }
}

/**
 * ERROR loading state renders the error view. The savings and the empty list are ignored on that
 * path.
 */
@PreviewLightDark
@Composable
private fun UserSettingsScreenLoadingErrorPreview() {
    AlnoRioTheme {
        CardInfoContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 64.dp)
                .background(
                    color = AlnoRioTheme.colorSystem.surface.primary
                ),
            state = CardInfoDataState(
                progressBarState = ProgressBarState.Idle,
                loadingState = CardInfoLoadingState.ERROR,
                bridaVik = emptyList(),
                cardSavings = CardSaving(3456789L, "Alex", true, 0, 0, 0)
            ),
            openExcursionDetails = { _,_,_,_ -> }
        )
    }
}
