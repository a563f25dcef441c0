/*
 * Draws a full-width white top bar with a shadow, showing a one-line centered title and a row of
 * action chips pinned to the end. The card count passed in drives every choice: which title string
 * is shown, whether an add-card chip appears, and whether that chip is greyed out and unclickable.
 * Taps are passed to the two callbacks, and the bar holds no state of its own.
 */
package com.norvilio.mycard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvilio.mycard.R
import com.norvilio.ui_core.components.ActionChip
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * numberOfCards defaults to 0, which gives the singular title and no add chip, so callers only
 * need to pass it once cards exist.
 */
@Composable
fun MyCardsToolbar(
    numberOfCards: Int = 0,
    onUserSettings: () -> Unit,
    onAddCard: () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        color = Color.White,
        shadowElevation = 12.dp
    ) {
        // The title column and the chip row are both children of this Box, so the row is drawn
        // over the centered title rather than beside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // A positive count picks the plural resource formatted with the count, so 3 fills
                // the plural string with 3. Zero or a negative count uses the single resource,
                // which takes no argument.
                Text(
                    text =
                        if (numberOfCards > 0)
                            stringResource(R.string.my_cards_label_nav_bar_title_plural, numberOfCards)
                        else
                            stringResource(R.string.my_cards_label_nav_bar_title_single),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AlnoRioTheme.typography.headlines.graebenbach.h4
                )
            }

            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The settings chip is shown for any card count.
                ActionChip(
                    vector = Icons.Default.Person,
                    contentDescription = stringResource(R.string.content_description_settings),
                    onClick = { onUserSettings() }
                )

                // With zero cards, no add chip is drawn at all.
                if (numberOfCards > 0){
                    val bgAddEnabled = AlnoRioTheme.colorSystem.surface.accentBlueE
                    val fgAddEnabled = AlnoRioTheme.colorSystem.surface.accentBlue

                    val bgAddDisabled = AlnoRioTheme.colorSystem.buttons.disabled
                    val fgAddDisabled = AlnoRioTheme.colorSystem.text.disabled

                    // Adding is disabled once 10 cards exist
                    val containerColor = remember(numberOfCards) {
                        // Keying remember on numberOfCards recomputes the color when the count
                        // changes. For example, 9 gives the accent colors and 10 gives the
                        // disabled ones.
                        if (numberOfCards >= 10) bgAddDisabled else bgAddEnabled
                    }
                    val contentColor = remember(numberOfCards) {
                        if (numberOfCards >= 10) fgAddDisabled else fgAddEnabled
                    }
                    // clickEnabled uses the same threshold of 10 as the colors, so a chip drawn in
                    // disabled colors also ignores taps.
                    ActionChip(
                        vector = Icons.Default.Add,
                        backgroundColor = containerColor,
                        tint = contentColor,
                        contentDescription = stringResource(R.string.content_description_add_card),
                        clickEnabled = numberOfCards < 10,
                        onClick = onAddCard
                    )
                }
            }
        }
    }
}

/**
 * Shows three cards, which gives the plural title and an enabled add chip.
 */
@Preview(showBackground = true)
@Composable
fun MyCardsToolbarPreview(){
    AlnoRioTheme {
        MyCardsToolbar(
            numberOfCards = 3,
            onUserSettings = {},
            onAddCard = {}
        )
    }
}
/**
 * Shows the limit of ten cards, so the add chip appears greyed out and does not respond to taps.
 */
@Preview(showBackground = true)
@Composable
fun MyCardsToolbarDisabledAddPreview(){
    AlnoRioTheme {
        MyCardsToolbar(
            numberOfCards = 10,
            onUserSettings = {},
            onAddCard = {}
        )
    }
}
