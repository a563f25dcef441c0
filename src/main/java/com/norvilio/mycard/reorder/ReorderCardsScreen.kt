/*
 * Shows a list of cards that the user can sort by dragging, with a toolbar, an error snackbar and
 * a loading spinner. The screen function reads state and one-off side effects from a view model
 * and hands the state to a stateless content function. That function sends events back through a
 * callback. A drag-and-drop state object is shared by the list container, which handles the
 * gestures, and by each row, which reads which index is being dragged and how far it has moved.
 * The preview drives the same content function with local state instead of a view model.
 */
package com.norvilio.mycard.reorder

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.core.ProgressBarState
import com.norvilio.mycard.R
import com.norvilio.mycard.reorder.components.dragdrop.dragContainer
import com.norvilio.mycard.reorder.components.dragdrop.DraggableCardItem
import com.norvilio.mycard.reorder.components.dragdrop.rememberDragDropState
import com.norvilio.ui_core.components.AppToolbar
import com.norvilio.ui_core.components.CircularIndeterminateProgressBar
import com.norvilio.ui_core.snackbar.AlnoRioSnackbar
import com.norvilio.ui_core.snackbar.SnackbarStyle
import com.norvilio.ui_core.snackbar.showSnackbar
import com.norvilio.ui_core.theme.AlnoRioTheme
import kotlinx.coroutines.flow.onEach

/**
 * Binds the view model to the screen: state flows down into the content, and events go back up
 * through `model::onTriggerEvent`.
 */
@Composable
fun ReorderCardsScreen(
    model: ReorderCardsViewModel = hiltViewModel(),
    onBackClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered so the same host is used across recompositions by both the side-effect handler
    // and `AlnoRioSnackbar`.
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
    val state by model.state.collectAsStateWithLifecycle()

    // Keyed on `model` so the `onEach` chain is built once per view model rather than on every
    // recomposition. The returned state value is never read; collecting it is what runs `onEach`,
    // and collection happens only while the lifecycle allows it.
    remember(model) { model.sideEffect
        .onEach {
            // The context captured above is used here to turn `textConfig` into a message string
            // when the effect arrives.
            when (it) {
                is ReorderCardsScreenSideEffect.ShowErrorSnackbar -> snackbarHostState.showSnackbar(
                    message = it.textConfig.resolve(context),
                    style = SnackbarStyle.Error,
                    iconRes = com.norvilio.auth.R.drawable.ic_tab_info,
                )
            }
        } }.collectAsStateWithLifecycle(null)

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            AppToolbar(
                title = stringResource(id = R.string.sort_card_navbar_title),
                onBackButtonClicked = onBackClicked,
            )
        },
        snackbarHost = { AlnoRioSnackbar(snackbarHostState = snackbarHostState) },
        content = { contentPadding ->
            ReorderCardsScreenContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                state = state,
                onEvent = model::onTriggerEvent,
            )
        },
    )
}

/**
 * Takes plain state and an event callback rather than the view model, which lets the preview below
 * supply its own list and handler.
 */
@Composable
private fun ReorderCardsScreenContent(
    modifier: Modifier = Modifier,
    state: ReorderCardsScreenState,
    onEvent: (ReorderCardsScreenEvents) -> Unit = {},
) {
    Box(
        modifier = modifier.background(AlnoRioTheme.colorSystem.surface.primary),
        contentAlignment = Alignment.TopStart,
    ) {
        // Recomputed only when a different `state.cards` instance arrives; the count is passed to
        // the drag-and-drop state.
        val cardsCount by remember(state.cards) {
            derivedStateOf {
                state.cards.count()
            }
        }

        val listState = rememberLazyListState()
        // Both callbacks receive a `from` and `to` pair from the drag state. Drag steps become
        // `SmallCardMovement` events, and the drop becomes `CardMovementFinished`, so the list can
        // be reordered live and then committed at the end.
        val dragDropState =
            rememberDragDropState(
                lazyListState = listState,
                onSmallCardMovement = { from, to ->
                    onEvent(
                        ReorderCardsScreenEvents.SmallCardMovement(
                            from = from,
                            to = to,
                        ),
                    )
                },
                onMoveFinished = { from, to ->
                    onEvent(
                        ReorderCardsScreenEvents.CardMovementFinished(
                            from = from,
                            to = to,
                        ),
                    )
                },
                cardsCount = cardsCount,
            )

        // `dragContainer` and the list share `listState` through `dragDropState`, so gesture
        // handling can map pointer positions to list items.
        LazyColumn(
            modifier = Modifier.dragContainer(dragDropState),
            state = listState,
            contentPadding = PaddingValues(AlnoRioTheme.spacings.lg),
            verticalArrangement = Arrangement.spacedBy(AlnoRioTheme.spacings.sm),
        ) {
            // The header text takes lazy-list position 0, so each card sits one position below
            // its `index` in `state.cards`. The `index` passed by `itemsIndexed` and compared with
            // `draggingItemIndex` counts from 0 within `state.cards`. Nothing is shown when the
            // list is empty, not even the header.
            if (state.cards.isNotEmpty()) {
                item {
                    lambda1()
                    // This is added to the `spacedBy` gap, so the header is set slightly
                    // further from the first card than the cards are from each other.
                    Spacer(modifier = Modifier.height(AlnoRioTheme.spacings.xs))
                }
                itemsIndexed(
                    state.cards,
                    itemContent = { index, item ->
                        val interactionSource = remember { MutableInteractionSource() }

                        DraggableCardItem(
                            modifier =
                                Modifier
                                    .then(
                                        if (dragDropState.draggingItemIndex == index) {
                                            // The dragged row is drawn above its neighbours and
                                            // shifted by the drag offset, so it follows the finger
                                            // while its slot in the list stays put.
                                            Modifier
                                                .zIndex(1f)
                                                .graphicsLayer {
                                                    // Set inside the layer block, so a changing offset
                                                    // updates the drawn layer rather than the modifier
                                                    // chain.
                                                    translationY = dragDropState.delta
                                                }
                                        } else {
                                            // Rows that are not being dragged get no extra
                                            // modifier.
                                            Modifier
                                        },
                                    ).indication(
                                        interactionSource = interactionSource,
                                        indication = ripple(),
                                    ).pointerInput(Unit) {
                                        // The ripple is driven by hand from the remembered
                                        // `interactionSource`. A press is emitted on touch, then
                                        // `tryAwaitRelease` waits for the gesture to end.
                                        // `Release` is emitted whether the gesture finished or was
                                        // cancelled, so the ripple always clears. Keying
                                        // `pointerInput` on `Unit` keeps the detector running
                                        // across recompositions.
                                        detectTapGestures(
                                            onPress = { offset ->
                                                val press = PressInteraction.Press(offset)
                                                interactionSource.emit(press)
                                                tryAwaitRelease()
                                                interactionSource.emit(PressInteraction.Release(press))
                                            },
                                        )
                                    },
                            card = item,
                            elevated = dragDropState.draggingItemIndex == index,
                        )
                    },
                )
            }
        }

        // Placed after the list in the `Box`, so while loading the spinner is drawn over the
        // cards.
        when (state.progressBarState) {
            is ProgressBarState.Loading -> CircularIndeterminateProgressBar()
            is ProgressBarState.Idle -> { }
        }
    }
}

/**
 * Renders the content with ten generated cards and no view model.
 */
@PreviewScreenSizes
@Composable
private fun ReorderCardsScreenPreview() {
    // Held in local state so that the moves below recompose the preview.
    var cards by remember {
        mutableStateOf((1..10).map { AlnoRio.generateTestAlnoRio() })
    }

    AlnoRioTheme {
        // Only `SmallCardMovement` changes the preview list; `CardMovementFinished` and any other
        // event are ignored.
        ReorderCardsScreenContent(
            modifier = Modifier.fillMaxSize(),
            state = ReorderCardsScreenState(progressBarState = ProgressBarState.Idle, cards = cards),
            onEvent = {
                when (it) {
                    is ReorderCardsScreenEvents.SmallCardMovement -> cards =
                        cards.toMutableList().apply {
                            // `removeAt(from)` runs first and returns the card, which is then
                            // inserted at `to` in the shortened list. For example, from 0 to 2 on
                            // [A, B, C, D] gives [B, C, D] and then [B, C, A, D].
                            add(it.to, removeAt(it.from))
                        }

                    else -> { }
                }
            },
        )
    }
}
