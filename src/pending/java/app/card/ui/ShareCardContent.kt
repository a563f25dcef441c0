/*
 * Builds column content for a share-card notice: an info icon, a spacer and a text showing the
 * count. The returned lambda is meant to be run inside a Column.
 */
package app.card.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.brainbehind.AlnoRio.R

/**
 * Returns a lambda instead of composing directly, so the caller chooses where it runs in a Column.
 * The count is captured when the lambda is built.
 */
fun ShareCardContent(count: Long): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_tab_info),
            contentDescription = stringResource(R.string.content_description_info_icon),
            tint = AppTheme.colors.icon.info,
        )
        Spacer(Modifier.width(AppTheme.spacing.medium))
        // String.format fills the resource's placeholder with count, so the format must accept a
        // Long. weight(1f) gives the text the width left after the icon and spacer, so it wraps
        // and does not push them out.
        Text(
            text = String.format(stringResource(R.string.share_card_label_allready_in_three_accounts), count),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body.small.style,
        )
    }
}
