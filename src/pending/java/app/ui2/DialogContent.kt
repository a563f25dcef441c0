/*
 * Builds a one-line header bar in a full-width Box with 12 dp side padding. The bar is either a
 * back-arrow button or a placeholder spacer at the start, a single-line title across the middle,
 * and a caller-supplied row of trailing items pinned to the end. The separate drawableImageContent
 * helper wraps a DrawableImage call into a composable lambda that can be handed to any slot
 * expecting one.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.images.DrawableImage

@Composable
fun DialogContent(
    text: String,
    action: (() -> Unit)? = null,
    textAlign: TextAlign,
    content: @Composable RowScope.() -> Unit
) {
    // Box stacks its children over one another without measuring them against each other. The
    // title's 32 dp horizontal padding is therefore the only thing that keeps its text clear of
    // the start and end items.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp)
    ) {
        if (action == null) {
            // Keeps the title inset when there is no navigation action
            Spacer(modifier = navigationPlaceholderModifier)
        } else {
            Row(
                modifier = navigationIconModifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Forces full content alpha so the arrow draws at full opacity whatever alpha the
                // enclosing surface provides.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                    IconButton(onClick = action) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            }
        }

        // With fillMaxWidth the title spans the padded width, so textAlign decides where the text
        // sits inside it. A title longer than the width minus 64 dp is cut to one line ending in
        // an ellipsis.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .align(Alignment.Center),
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.h4
        )

        // Filling the height and aligning to CenterEnd pins the trailing items to the right edge.
        // Because content runs in RowScope, callers can use weight or other Row modifiers on them.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}

/**
 * Arguments are captured when the lambda is created, and DrawableImage runs only when the returned
 * lambda is invoked during composition.
 */
fun drawableImageContent(
    drawableRes: Int,
    colorFilter: ColorFilter?,
    alignment: Alignment,
    modifier: Modifier
): @Composable () -> Unit = {
    DrawableImage(drawableRes, colorFilter, alignment, modifier)
}
