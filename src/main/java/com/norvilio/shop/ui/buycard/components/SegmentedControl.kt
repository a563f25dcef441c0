/*
 * Draws a horizontal row of equal-width tappable segments and highlights each segment whose value
 * equals the caller's selected value. The control keeps no selection state of its own: a tap only
 * calls onSelect, and the caller must pass the new value back as selected to move the highlight.
 * The previews below follow that pattern with remembered state and cover two-segment,
 * single-segment and long-label layouts.
 */
package com.norvilio.shop.ui.buycard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.ui_core.theme.noeBlue as NoeBlue
import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.noeWhite as NoeWhite
import com.norvilio.ui_core.theme.secondaryC as SecondaryC

import kotlin.Pair

/**
 * A control made of multiple segments in which only one segment can be selected at a time.
 * @param elements The list of elements (title + value) to display.
 * @param selected The currently selected element.
 * @param onSelect Callback when a new element is selected.
 */
@Composable
fun <T> SegmentedControl(
    modifier: Modifier = Modifier,
    elements: List<Pair<String, T>>,
    selected: T,
    onSelect: (T) -> Unit = {}
) {
    // Kept below the outer 8.dp container radius, so the inner segment corners sit inside the 3.dp
    // padded border.
    val borderRadius = 5.dp
    // Picks a shape from the segment's position so that only the outer ends of the row are
    // rounded; with three elements, index 0 rounds its start corners, index 1 is square and index
    // 2 rounds its end corners.
    fun getCornerRadius(index: Int) = when {
        // Checked first because a lone segment is both first and last and needs all four corners
        // rounded.
        index == 0 && elements.size == 1 -> RoundedCornerShape(borderRadius)
        index == 0 -> RoundedCornerShape(topStart = borderRadius, bottomStart = borderRadius)
        index == elements.lastIndex -> RoundedCornerShape(topEnd = borderRadius, bottomEnd = borderRadius)
        else -> RectangleShape
    }
    // IntrinsicSize.Min combined with fillMaxHeight on each segment makes every segment as tall as
    // the tallest one, so a wrapped label does not leave its neighbours shorter.
    Row(modifier = modifier
        .height(IntrinsicSize.Min)
        .background(NoeWhite, shape = RoundedCornerShape(8.dp))
        .border(1.dp, SecondaryC, RoundedCornerShape(8.dp))
        .padding(3.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // An empty list draws no segments, leaving only the bordered, padded background.
        elements.forEachIndexed { index, element ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(getCornerRadius(index))
                    .background(if (element.second == selected) NoeBlue else NoeWhite)
                    .clickable { onSelect(element.second) }
                    .padding(AlnoRioTheme.spacings.xs),
                contentAlignment = Alignment.TopStart
            ) {
                // The label is centred on its own, which overrides the box's TopStart alignment.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    // Adding zero width space to allow wrapping if the text is too long.
                    text = element.first.replace("-", "-\u200B"),
                    color = if (element.second == selected) NoeWhite else SecondaryC,
                    style = AlnoRioTheme.typography.body.base.medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Checks the first-and-last corner shapes and label wrapping across two segments.
 */
@Preview(showBackground = true, name = "SegmentedControl -- 2")
@Composable
private fun SegmentedControl2Preview() = AlnoRioTheme {
    // Holding the selection in remembered state lets taps in interactive preview move the
    // highlight, as a real caller must do.
    var selected by remember { mutableStateOf("One-time purchase /Demo Card") }
    SegmentedControl(
        modifier = Modifier.fillMaxWidth(),
        elements = listOf(
            "One-time purchase /Demo Card" to "One-time purchase /Demo Card",
            "Monthly subscription" to "Monthly subscription"
        ),
        selected = selected,
        onSelect = { selected = it }
    )
}

@Preview(showBackground = true, name = "SegmentedControl -- 3")
@Composable
private fun SegmentedControl3Preview() = AlnoRioTheme {
    var selected by remember { mutableStateOf("One-time purchase /Demo Card") }
    SegmentedControl(
        modifier = Modifier.fillMaxWidth(),
        elements = listOf(
            "Once" to "Once",
            "1 time a month" to "1 time a month",
        ),
        selected = selected,
        onSelect = { selected = it }
    )
}

/**
 * Covers the single-element case, where the segment rounds all four corners.
 */
@Preview(showBackground = true, name = "SegmentedControl -- 4")
@Composable
private fun SegmentedControl4Preview() = AlnoRioTheme {
    var selected by remember { mutableStateOf("One-time purchase /Demo Card") }
    SegmentedControl(
        modifier = Modifier.fillMaxWidth(),
        elements = listOf(
            "One-time purchase /Demo Card" to "One-time purchase /Demo Card",
        ),
        selected = selected,
        onSelect = { selected = it }
    )
}

/**
 * Uses a long label with no hyphen, so any wrapping can only break at spaces.
 */
@Preview(showBackground = true, name = "SegmentedControl -- softwrap")
@Composable
private fun SegmentedControlSoftwrapPreview() = AlnoRioTheme {
    var selected by remember { mutableStateOf("One-time purchase (Demo Card)") }
    SegmentedControl(
        modifier = Modifier.fillMaxWidth(),
        elements = listOf(
            "One-time purchase (Demo Card)" to "One-time purchase (Demo Card)",
            "Monthly subscription" to "Monthly subscription"
        ),
        selected = selected,
        onSelect = { selected = it }
    )
}
