/*
 * Draws a top bar on an elevated surface in the theme's background colour, with a 50dp logo on the
 * left, the optional title centred in the width that remains, and a 35dp search chip on the right.
 * The bar keeps no state of its own: the caller supplies the title and a search callback, and the
 * chip forwards each click to that callback.
 */
package com.norvilio.app.ui.start

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.excursions.R
import com.norvilio.ui_core.components.ActionChip
import com.norvilio.ui_core.constants.UiConstants
import com.norvilio.ui_core.theme.AlnoRioTheme

@Composable
fun StartToolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    onStartSearch: () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.background,
        elevation = 12.dp,
    ) {
        // The toolbar's height comes from a shared constant, and 12dp of horizontal padding keeps
        // the content off the screen edges; the row overrides the box's TopStart alignment by
        // aligning itself to the centre.
        Box(
            Modifier
                .fillMaxWidth()
                .height(UiConstants.Toolbar.SIZE)
                .padding(start = 12.dp, end = 12.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.noe_card_logo),
                    contentDescription = stringResource(R.string.content_description_toolbar_icon),
                    modifier = Modifier.size(50.dp),
                )
                // A weight of 1f gives the title all the width the logo and chip leave free, so a
                // long title is cut to one line with an ellipsis instead of pushing the chip off
                // screen; a null title renders as empty text but still holds that space.
                Text(
                    text = title ?: "",
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Each tap on the chip calls onStartSearch once.
                ActionChip(
                    imageRes = R.drawable.ic_search,
                    imagePadding = 10.dp,
                    modifier = Modifier.size(35.dp),
                    onClick = { onStartSearch() },
                )
            }
        }
    }
}

@Preview
@Composable
fun StartToolbarPreview() {
    AlnoRioTheme {
    }
}
