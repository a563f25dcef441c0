/*
 * Draws the favorites tab bar: a full-width box with 12dp horizontal padding that holds a row with
 * a one-line label and a 50dp logo. Both strings are read from resources on each composition.
 */
package app.evterio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.screens.LocalTypography
import com.brainbehind.AlnoRio.R

@Composable
fun FavoritesTabBarContent() {
    // Read at the top of the function and used only as the logo image's accessibility description.
    val contentDescription = stringResource(id = R.string.content_description_toolbar_icon)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The explicit Center alignment overrides the box's TopStart contentAlignment for this
        // row.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,

        ) {
            val t = stringResource(id = R.string.tab_bar_label_favorites)

            // One line with an ellipsis, so a long label is cut off and the row does not grow
            // taller.
            Text(
                text = t,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.title
            )
            // Placed after the text, so the logo follows the label in the row's layout direction.
            Image(
                painter = painterResource(id = R.drawable.noe_card_logo),
                contentDescription = contentDescription,
                modifier = Modifier.size(50.dp),
            )
        }
    }
}
