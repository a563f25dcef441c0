/*
 * Draws a six-cell one-time-code field: an invisible BasicTextField takes the keystrokes while a
 * row of bordered cells shows the characters. CodeInput keeps only letters and digits, cuts each
 * edit to six characters and hands the result to the caller. The caller holds the state and passes
 * it back as code. CharBoxes draws the cells and, while the field has focus, lays an accent border
 * over the cell whose index equals the current length. CharView draws the character of one cell.
 */
package com.norvilio.auth.ui.otp.components

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times

import com.norvilio.ui_core.theme.AlnoRioTheme
import com.norvilio.ui_core.theme.Graebenbach

@Preview(showBackground = true, name = "Code Input Preview")
@Composable
private fun CodeInputPreview() {
    AlnoRioTheme {
        // Shows three filled cells and no focus border, because focusIndex keeps its null default.
        CharBoxes(count = 6, value = "123")
    }
}

@Preview(showBackground = true, name = "Code Input Preview")
@Composable
private fun CodeInputInputPreview() {
    AlnoRioTheme {
        CodeInput(code = "12") { }
    }
}


@Composable
fun CodeInput(
    modifier: Modifier = Modifier,
    code: String = "",
    onValueChange: (String) -> Unit
) {
    // The text field shares this interaction source, so its focus state decides whether the accent
    // border is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()

    // Together with the transparent text colour and cursor below, clear selection colours hide the
    // real field, so only the drawn cells are visible.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = Color.Transparent,
            backgroundColor = Color.Transparent
        )
    ) {

        // The filtering lambda is remembered per onValueChange, so it is only rebuilt when the
        // callback changes. Pasting "12-34 5678" becomes "123456", matching the six cells drawn
        // below.
        BasicTextField(
            value = code,
            onValueChange = remember(onValueChange) {
                { input: String ->
                    // keep only letters & digits; limit to 6
                    val cleaned = input.filter { it.isLetterOrDigit() }.take(6)
                    // The field shows code, not its own buffer, so the cells only change once the
                    // caller stores this value and passes it back.
                    onValueChange(cleaned)
                }
            },
            modifier = modifier,

            textStyle = LocalTextStyle.current.copy(color = Color.Transparent),
            singleLine = true,
            interactionSource = interactionSource,

            cursorBrush = SolidColor(Color.Transparent),

            decorationBox = { inner ->

                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // The focus index is the next empty cell: with "12" it is 2. With six
                    // characters it is 6, which CharBoxes skips because it is not below count.
                    CharBoxes(count = 6, value = code, focusIndex = if (focused) code.length else null)
                    // The inner field fills the box and sits on top of the cells, so taps on them
                    // reach the field.
                    Box(Modifier.matchParentSize()) { inner() }
                }

            }
        )
    }
}



@Composable
private fun CharBoxes(
    count: Int,
    value: String,
    focusIndex: Int? = null,
    modifier: Modifier = Modifier
) {

    val radius = 8.dp
    val cellH = 60.dp
    val stroke = remember { 1.dp }
    val cellW = remember { 45.dp }


    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Each cell is followed by a divider of stroke width except the last, so cell i starts at
        // i * (cellW + stroke); with 45 dp and 1 dp that is 46 dp per slot.
        Row(
               modifier = Modifier.border(
                            width = stroke,
                            color = AlnoRioTheme.colorSystem.border.primary,
                            shape = RoundedCornerShape(radius)
                            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
                    for (i in 0 until count) {
                        // Positions past the end of the value show Char.MIN_VALUE instead of a
                        // typed character.
                        val c = value.getOrNull(i) ?: Char.MIN_VALUE
                        CharView(
                            c = c,
                            modifier = Modifier
                                .height(cellH)
                                .width(cellW)
                        )
                        if (i < count - 1) {
                            VerticalDivider(
                                modifier = Modifier.height(cellH),
                                thickness = stroke,
                                color = AlnoRioTheme.colorSystem.border.primary
                            )
                        }
                    }

                }

        // The overlay is a later child of the Box, so it draws over the row at the same top-start
        // origin.
        if (focusIndex != null && focusIndex < count) {

            // offset, width and shape of the focus indicator
            val (startOffset, sizeW, indicatorShape) = remember(focusIndex) {

                val idx = kotlin.math.max(0, focusIndex)

                // For the first cell the border starts at 0 and is 46 dp wide, rounded on the left
                // only. For index 5 of 6 it starts at 45 + 4 * 46 = 229 dp, covering the divider
                // before the cell, and is 46 dp wide, rounded on the right. A middle index such as
                // 2 starts at 91 dp and is 47 dp wide, covering the dividers on both sides with
                // square corners.
                when (idx) {
                    0 -> Triple(
                        (0).dp,
                        cellW + stroke,
                        RoundedCornerShape(
                            topStart = radius, bottomStart = radius
                        )
                    )
                    count - 1 -> {
                        val slotWidth = cellW + stroke
                        Triple(
                            cellW + (focusIndex - 1) * slotWidth,
                            slotWidth,
                            RoundedCornerShape(
                                topEnd = radius, bottomEnd = radius
                            )
                        )
                    }
                    else -> Triple(
                        cellW + (focusIndex - 1) * (cellW + stroke),
                        cellW + 2 * stroke,
                        RectangleShape
                    )
                }
            }

            Row(modifier =
                Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // An empty box of startOffset width pushes the indicator to the chosen cell.
                Box(Modifier.width(startOffset))
                Box(
                    Modifier
                        .height(cellH)
                        .width(sizeW)
                        .border(stroke * 1.5f, color = AlnoRioTheme.colorSystem.border.accent,
                            shape = indicatorShape)
                )
            }

        }


    }
}

/**
 * Centres one character in a cell of the size the caller gives, in the theme's primary text colour
 * and font.
 */
@Composable
private fun CharView(
    c: Char,
    modifier: Modifier = Modifier
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = c.toString(),
            color = AlnoRioTheme.colorSystem.text.primary,
            fontSize = 28.sp,
            fontWeight = FontWeight(400),
            fontFamily = Graebenbach,
            lineHeight = 35.sp
        )
    }


}
