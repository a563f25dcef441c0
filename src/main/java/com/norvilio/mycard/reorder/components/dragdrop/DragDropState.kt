package com.norvilio.mycard.reorder.components.dragdrop

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.channels.Channel

/**
 * The list shows one item (the preview card) before the cards, so a card's position in the lazy
 * list is its index in the card list plus this offset.
 */
private const val LEADING_ITEMS = 1

@Composable
fun rememberDragDropState(
    lazyListState: LazyListState,
    onSmallCardMovement: (from: Int, to: Int) -> Unit,
    onMoveFinished: (from: Int, to: Int) -> Unit,
    cardsCount: Int,
): DragDropState {
    val currentOnSmallCardMovement by rememberUpdatedState(onSmallCardMovement)
    val currentOnMoveFinished by rememberUpdatedState(onMoveFinished)
    val state = remember(lazyListState) {
        DragDropState(
            lazyListState = lazyListState,
            onSmallCardMovement = { from, to -> currentOnSmallCardMovement(from, to) },
            onMoveFinished = { from, to -> currentOnMoveFinished(from, to) },
        )
    }
    state.cardsCount = cardsCount
    // Scrolls the list while a card is dragged past its top or bottom edge.
    LaunchedEffect(state) {
        while (true) {
            val diff = state.scrollChannel.receive()
            lazyListState.scrollBy(diff)
        }
    }
    return state
}

/**
 * Follows one drag: [draggingItemIndex] is the dragged card's index in the card list and [delta]
 * the offset to draw it at. Each time the card passes a neighbour, [onSmallCardMovement] moves it
 * one place; when the drag ends, [onMoveFinished] gets the index it started at and the one it ends
 * at.
 */
class DragDropState internal constructor(
    private val lazyListState: LazyListState,
    private val onSmallCardMovement: (Int, Int) -> Unit,
    private val onMoveFinished: (Int, Int) -> Unit,
) {
    var cardsCount: Int = 0

    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set

    private var startIndex: Int? = null

    internal val scrollChannel = Channel<Float>()

    private var draggingItemDraggedDelta by mutableFloatStateOf(0f)
    private var draggingItemInitialOffset by mutableStateOf(0)

    val delta: Float
        get() = draggingItemLayoutInfo?.let { item ->
            draggingItemInitialOffset + draggingItemDraggedDelta - item.offset
        } ?: 0f

    private val draggingItemLayoutInfo: LazyListItemInfo?
        get() = draggingItemIndex?.let { index ->
            lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index + LEADING_ITEMS }
        }

    internal fun onDragStart(offset: Offset) {
        lazyListState.layoutInfo.visibleItemsInfo
            .firstOrNull { item -> offset.y.toInt() in item.offset..(item.offset + item.size) }
            ?.takeIf { it.index - LEADING_ITEMS in 0 until cardsCount }
            ?.also {
                draggingItemIndex = it.index - LEADING_ITEMS
                startIndex = it.index - LEADING_ITEMS
                draggingItemInitialOffset = it.offset
            }
    }

    internal fun onDragInterrupted() {
        val from = startIndex
        val to = draggingItemIndex
        draggingItemDraggedDelta = 0f
        draggingItemIndex = null
        startIndex = null
        draggingItemInitialOffset = 0
        if (from != null && to != null && from != to) {
            onMoveFinished(from, to)
        }
    }

    internal fun onDrag(offset: Offset) {
        draggingItemDraggedDelta += offset.y

        val draggingItem = draggingItemLayoutInfo ?: return
        val startOffset = draggingItem.offset + delta
        val endOffset = startOffset + draggingItem.size
        val middleOffset = startOffset + (endOffset - startOffset) / 2f

        val targetItem = lazyListState.layoutInfo.visibleItemsInfo.find { item ->
            middleOffset.toInt() in item.offset..(item.offset + item.size) &&
                draggingItem.index != item.index &&
                item.index - LEADING_ITEMS in 0 until cardsCount
        }
        if (targetItem != null) {
            val from = draggingItem.index - LEADING_ITEMS
            val to = targetItem.index - LEADING_ITEMS
            onSmallCardMovement(from, to)
            draggingItemIndex = to
        } else {
            val overscroll = when {
                draggingItemDraggedDelta > 0 ->
                    (endOffset - lazyListState.layoutInfo.viewportEndOffset).coerceAtLeast(0f)
                draggingItemDraggedDelta < 0 ->
                    (startOffset - lazyListState.layoutInfo.viewportStartOffset).coerceAtMost(0f)
                else -> 0f
            }
            if (overscroll != 0f) {
                scrollChannel.trySend(overscroll)
            }
        }
    }
}

/**
 * Lets the list's cards be dragged after a long press.
 */
fun Modifier.dragContainer(dragDropState: DragDropState): Modifier {
    return pointerInput(dragDropState) {
        detectDragGesturesAfterLongPress(
            onDrag = { change, offset ->
                change.consume()
                dragDropState.onDrag(offset = offset)
            },
            onDragStart = { offset -> dragDropState.onDragStart(offset) },
            onDragEnd = { dragDropState.onDragInterrupted() },
            onDragCancel = { dragDropState.onDragInterrupted() },
        )
    }
}
