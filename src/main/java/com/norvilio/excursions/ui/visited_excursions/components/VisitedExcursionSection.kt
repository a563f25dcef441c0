package com.norvilio.excursions.ui.visited_excursions.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvilio.excursions.R
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * The heading of one group of visited excursions: a calendar icon and the visit date
 * ("dd.MM.yyyy"; empty for visits without a date).
 */
@Composable
fun VisitedExcursionSection(
    excursionGroupVisitedDate: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = AlnoRioTheme.spacings.sm),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_calendar),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            tint = AlnoRioTheme.colorSystem.text.primary
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = excursionGroupVisitedDate,
            modifier = Modifier.fillMaxWidth(),
            color = AlnoRioTheme.colorSystem.text.primary,
            style = AlnoRioTheme.typography.body.base.medium
        )
    }
}
