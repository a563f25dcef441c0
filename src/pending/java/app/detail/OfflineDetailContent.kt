/*
 * Lays out the offline view of an excursion as two composables. The first puts a fixed image
 * beside a column that shows a service label, the price name and the formatted price. The second
 * shows an opening-hours label above the opening-hours text. Both read only the given Excursion,
 * so they redraw whenever the caller passes a new one.
 */
package app.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.brainbehind.AlnoRio.R
import app.excursions.domain.Excursion
import java.text.NumberFormat
import java.util.Currency

@Composable
fun OfflineDetailContent(state: Excursion){
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column {
            Image(
                painter = painterResource(R.drawable.akkolade),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
                contentScale = ContentScale.Crop
            )
        }
        // Weight 1f makes this column take all the width the image leaves, so long names wrap
        // instead of pushing the image away.
        Column (modifier = Modifier.weight(1f).padding(12.dp)) {
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                text = stringResource(R.string.offline_detail_label_service),
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                text = state.priceInformation.name,
                style = MaterialTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(15.dp))
            // A null price shows an empty string, so the spacing stays the same when a price is
            // missing.
            val priceString = state.priceInformation.price?.let {
                // The default locale decides the symbol position and separators, while the
                // currency is fixed to euros and always shows two decimals; in a US English locale
                // 12.5 becomes €12.50.
                NumberFormat.getCurrencyInstance().apply {
                    maximumFractionDigits = 2
                    minimumFractionDigits = 2
                    currency = Currency.getInstance("EUR")
                }.format(it) ?: ""
            } ?: ""
            Text(
                text = priceString,
                style = MaterialTheme.typography.subtitle1
            )
            Spacer(modifier = Modifier.height(15.dp))
        }
    }
}

@Composable
fun OfflineDetailOpeningHours(state: Excursion){
    // The padding here is larger than in the price column, giving this block its own inset.
    Column (modifier = Modifier.padding(20.dp)) {
        Text(
            text = stringResource(R.string.offline_detail_label_opening_hours),
            style = MaterialTheme.typography.body1
        )
        Spacer(modifier = Modifier.height(15.dp))
        // Opening hours arrive as HTML; only the plain text is shown
        Text(
            text = HtmlCompat.fromHtml(state.openingHours.text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
            style = MaterialTheme.typography.body2,
            lineHeight = 18.sp
        )
    }
}
