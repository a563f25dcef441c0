/*
 * Shows excursions as a horizontal, snapping row of cards sized from screenWidth, and keeps that
 * row in step with the selection in both directions. A snap fling reports its target through
 * onExcursionSelected. A change of selectedExcursion scrolls an off-screen card into view. When a
 * scroll settles, the item the snapper treats as current goes to onScrollCompleted. listState is
 * shared by the fling behavior, the snapper layout info and both effects.
 */
package com.norvilio.excursions.ui.excursion_destinations.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.norvilio.excursions.domain.Excursion
import com.norvilio.excursions.ui.components.ExcursionListItem
import com.norvilio.ui_core.theme.AlnoRioTheme
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import timber.log.Timber

@OptIn(ExperimentalSnapperApi::class)
@Composable
fun VisibleExcursionsList(
    modifier: Modifier,
    screenWidth: Dp,
    excursions: List<Excursion>,
    selectedExcursion: Excursion? = null,
    onExcursionSelected: (Excursion) -> Unit,
    navigateToDetailScreen: (String, String) -> Unit,
    onFavoriteClick: (Excursion) -> Unit,
    onLocateClick: (Excursion) -> Unit,
    onScrollCompleted: (Excursion) -> Unit,
) {
    val listState = rememberLazyListState()
    // snapIndex returns targetIndex unchanged, so the snap target is never altered. It only
    // notifies onExcursionSelected, and getOrNull skips indexes outside the list.
    val snapperFlingBehavior = rememberSnapperFlingBehavior(
        lazyListState = listState,
        snapIndex = { _, _, targetIndex ->
            val excursion = excursions.getOrNull(targetIndex)
            excursion?.let { onExcursionSelected(it) }
            targetIndex
        }
    )
    // Read after a scroll settles to learn which item the snapper considers current.
    val layoutInfo = rememberLazyListSnapperLayoutInfo(lazyListState = listState)
    //compute scroll offset and convert it to px
    val scrollOffset = 0.1f * screenWidth
    // With screenWidth 1920.dp the offset is 192.dp, or 384 px at density 2. Negated below, it
    // places the 80%-wide card 10% from the left edge, which centres it.
    val scrollOffsetPx = with(LocalDensity.current) { scrollOffset.toPx() }

    // Set by the else branch below on the first run and whenever scrolling starts. Cleared once a
    // settled scroll has been reported.
    var userScrolled by remember { mutableStateOf(false) }

    //bring the selected excursion into view if it isn't visible
    LaunchedEffect(excursions, selectedExcursion) {
        // Matching is by id. The result is -1 when selectedExcursion is null or absent, and then
        // no scroll happens.
        val lastDestinIndex = excursions.indexOfFirst { it.id == selectedExcursion?.id }
        // Taken from the last layout, so a partly visible card counts as visible and is not
        // scrolled to.
        val visibleIndexes = listState.layoutInfo.visibleItemsInfo.map { it.index }
        if (lastDestinIndex != -1) {
            if (!visibleIndexes.contains(lastDestinIndex)) {
                listState.animateScrollToItem(
                    index = lastDestinIndex,
                    scrollOffset = -scrollOffsetPx.toInt()
                )
            }
        }
    }

    //report the snapped excursion once a user scroll has finished
    val isScrolling = listState.isScrollInProgress
    // Restarts each time isScrollInProgress flips, so it runs once at each start and each end of a
    // scroll, whether the scroll is a fling or the animated scroll above.
    LaunchedEffect(isScrolling) {
        if (!listState.isScrollInProgress && userScrolled) {
            userScrolled = false
            val currentItem = layoutInfo.currentItem
            // Example: current index 2 with offset -50 means the card has slid left past its
            // start, so 3 is reported. An offset of 0 or more reports 2, and a null current item
            // falls back to 0.
            val index = if (currentItem == null) 0
            else {
                //index depends on scroll details
                if (currentItem.offset >= 0) currentItem.index
                else currentItem.index + 1
            }

            // The index + 1 case can reach excursions.size past the last card, and an empty list
            // has nothing to report.
            if (excursions.isNotEmpty() && index < excursions.size) {
                Timber.d("scroll completed: $index")
                onScrollCompleted(excursions[index])
            }
        } else {
            userScrolled = true
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyRow(
            state = listState,
            flingBehavior = snapperFlingBehavior
        ) {
            // Each card's position is found with indexOf, a linear search that returns the first
            // equal element.
            items(excursions) { excursion ->
                val itemModifier = Modifier
                    .padding(
                        start = calculateStartPadding(excursions.indexOf(excursion)),
                        end = calculateEndPadding(excursions.indexOf(excursion), excursions.size)
                    )
                    .width(screenWidth * 0.8f)
                // The third value from onSelectExcursion is dropped; only slug and title reach
                // navigateToDetailScreen.
                ExcursionListItem(
                    modifier = itemModifier, excursion = excursion,
                    onSelectExcursion = { slug, title, _ ->
                        navigateToDetailScreen(
                            slug, title
                        )
                    },
                    onFavoriteClick = { onFavoriteClick(excursion) },
                    onLocateClick = { onLocateClick(excursion) },
                    false)
            }
        }
        // Leaves 64.dp of free space under the row.
        Spacer(modifier = Modifier.height(64.dp))
    }
}

/**
 * Three cards at 1920.dp show both edge paddings and the 3.dp inner gaps.
 */
@Preview(widthDp = 1920, heightDp = 1080, showBackground = true)
@Composable
fun VisibleExcursionListPreview() {
    AlnoRioTheme {
        val excursions = listOf(
            Excursion.previewExcursion(),
            Excursion.previewExcursion(),
            Excursion.previewExcursion()
        )
        VisibleExcursionsList(
            modifier = Modifier,
            screenWidth = 1920.dp,
            excursions = excursions,
            onExcursionSelected = {},
            navigateToDetailScreen = { _, _ -> },
            onFavoriteClick = {},
            onLocateClick = {},
            onScrollCompleted = {},
        )
    }
}

/**
 * With one card, index 0 is both first and last, so it gets 6.dp on each side.
 */
@Preview(widthDp = 1920, heightDp = 1080, showBackground = true)
@Composable
fun SingleItemListPreview() {
    AlnoRioTheme {
        val excursions = listOf(
            Excursion.previewExcursion()
        )
        VisibleExcursionsList(
            modifier = Modifier,
            screenWidth = 1920.dp,
            excursions = excursions,
            onExcursionSelected = {},
            navigateToDetailScreen = { _, _ -> },
            onFavoriteClick = {},
            onLocateClick = {},
            onScrollCompleted = {},
        )
    }
}

/**
 * Two neighbouring cards each add 3.dp, so the gap between them is 6.dp, the same as the outer
 * edges.
 */
fun calculateStartPadding(index: Int): Dp {
    return if (index == 0) {
        6.dp
    } else {
        3.dp
    }
}

/**
 * The last index is numOfExcursions - 1. It gets the wider 6.dp edge padding.
 */
fun calculateEndPadding(index: Int, numOfExcursions: Int): Dp {
    return if (index == numOfExcursions - 1) {
        6.dp
    } else {
        3.dp
    }
}
