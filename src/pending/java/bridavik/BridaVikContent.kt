/*
 * Renders the visited-excursions screen for one card. BridaVikRoute collects the view model's
 * state, starts loading and tracking, and hands the state to BridaVikScreen inside a Scaffold.
 * BridaVikScreen picks a body from loadState (a dated excursion list, an empty placeholder or an
 * error placeholder) and overlays a loading indicator whenever loadingState is InProgress.
 * ExcursionsList shows the owner's savings header and the excursion count, then groups excursions
 * by visit day for visitedExcursionItems to render. The only state these composables keep is the
 * list scroll position; everything else comes from ViewState.
 */
package bridavik

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.PrimaryButton
import cardheader.CardSavingsHeader
import colors.colorSystemLocal
import com.brainbehind.AlnoRio.R
import com.norvilio.core.tracking.TrackingScreen
import components.VisitedExcursionsCount
import app.excursions.domain.Excursion
import lifecycleeffects.observeLifecycle
import network.InProgress
import app.content.NetworkState
import progress.LoadingIndicator
import theme.AppTheme

@Composable
fun BridaVikScreen(
    modifier: Modifier,
    state: ViewState,
    openExcursionDetails: (excursion: Excursion, modifier: Modifier, id: Int, cardSaving: Int) -> Unit
) {

    Box(modifier = modifier) {
        // INITIALIZING, and any other value that is neither LOADED nor ERROR, draws no body, so
        // before the first result arrives only the loader, if active, is visible.
        when (state.loadState) {
            LoadState.LOADED -> {
                // A LOADED state with zero excursions gets the empty placeholder instead of a
                // header over an empty list.
                if (state.list.isNotEmpty())
                    ExcursionsList(Modifier.fillMaxSize(), state, openExcursionDetails)
                else
                    EmptyState(state.cardSaving.overallSavings, Modifier.fillMaxSize())
            }

            LoadState.ERROR -> ErrorState(Modifier.fillMaxSize())

            else -> {}
        }

        // Drawn after the body inside the Box, so it sits on top of whichever body is showing
        // instead of replacing it.
        if (state.loadingState == InProgress) {
            LoadingIndicator()
        }
    }
}

@Composable
fun ExcursionsList(
    modifier: Modifier,
    state: ViewState,
    openExcursionDetails: (excursion: Excursion, modifier: Modifier, id: Int, cardSaving: Int) -> Unit
) {

    Column(
        modifier = modifier.padding(AppTheme.dimens.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(AppTheme.dimens.medium))
        CardSavingsHeader(state.cardSaving.cardOwner, state.cardSaving.savings)
        Spacer(Modifier.height(AppTheme.dimens.medium))
        // Counts every excursion, including undated ones that fall into the "" group.
        VisitedExcursionsCount(state.list.size, null)
        Spacer(Modifier.height(AppTheme.dimens.medium))

        // Remembered so the scroll position survives recomposition when new state arrives.
        val listState: LazyListState = rememberLazyListState()

        // Excursions keyed by the day they were visited; undated ones go under ""
        val excursions = state.list
            .sortedWith(compareByDescending { it.visited })
            .groupBy { it.visited?.toString("dd.MM.yyyy") ?: "" }

        // compareByDescending treats null as the smallest value, so undated excursions sort last,
        // and groupBy keeps keys in first-seen order. For example, two visits on a later day, one
        // on an earlier day and one undated excursion give three groups in that order, with ""
        // last.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Receives the day-keyed map already in newest-first order, because the sorting is
            // redone here and does not rely on the order the collector stored.
            visitedExcursionItems(excursions, state, openExcursionDetails)
        }
    }
}

@Composable
fun EmptyState(overallSavings: Int, modifier: Modifier) {

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // navigationBarsPadding keeps the button clear of the system navigation bar.
        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.card_info_empty),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(.7f),
                contentScale = ContentScale.FillWidth
            )
            Spacer(Modifier.height(AppTheme.dimens.large))
            Text(
                text = stringResource(id = R.string.info_visited_excursions_empty_label_title),
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.medium),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headlines.medium.style
            )
            Spacer(Modifier.height(AppTheme.dimens.medium))
            PrimaryButton(
                modifier = Modifier,
                text = stringResource(id = R.string.info_visited_excursions_empty_button_discover),
                onClick = { }
            )
        }
    }
}

@Composable
fun ErrorState(modifier: Modifier) {
    // Uses the same image and headline layout as EmptyState, but with the error text and no action
    // button.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.card_info_empty),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(.7f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(Modifier.height(AppTheme.dimens.large))
        Text(
            text = stringResource(id = R.string.info_visited_excursions_error_label_title),
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.medium),
            color = AppTheme.colors.text.primary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headlines.medium.style
        )
    }
}


/**
 * Entry point for the screen. Data loading and screen tracking are both wired here, so
 * BridaVikScreen itself only renders the state it is given.
 */
@Composable
fun BridaVikRoute(
    viewModel: BridaVikViewModel = hiltViewModel(),
    networkState: NetworkState,
    openExcursionDetails: (excursion: Excursion, modifier: Modifier, id: Int, cardSaving: Int) -> Unit,
    onBackClicked: () -> Unit,
) {

    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED and shows
    // the latest value on return.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the view model, so collection starts once per instance, survives recomposition and
    // is cancelled when the route leaves composition. It relies on init having already set cardId.
    LaunchedEffect(viewModel) {
        viewModel.collectBridaVik()
    }

    // Only the third callback is supplied; it reports this screen to the tracker through the view
    // model.
    observeLifecycle(
        null,
        null,
        { viewModel.trackScreen(TrackingScreen.bridaVik) },
        null,
        null,
        null
    )

    val colorSystem = colorSystemLocal.current
    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar({ onBackClicked() })
        },
        containerColor = colorSystem.surface.background,
    ) {
        // The Scaffold's inner padding keeps the body clear of the top bar.
        BridaVikScreen(Modifier.padding(it), state, openExcursionDetails)
    }
}
