/*
 * Supplies column content for a linked-account row in two variants. Variant 0 draws the account
 * email beside a 24 dp accent-tinted mail icon. Any other variant draws a my-account badge, but
 * only when the account is marked as own. Both variants take colours, spacing and text styles from
 * AppTheme, so they follow the current theme.
 */
package app.card.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.card.model.LinkedAccount
import app.theme.AppTheme
import app.ui.emailIcon
import com.brainbehind.AlnoRio.R

class TwoComponentFlowRowLambda(val model: LinkedAccount, private val variant: Int) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (variant) {
            0 ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The content description is an empty string, so the icon adds no label of its
                    // own and the email text beside it carries the meaning.
                    Icon(
                        painter = rememberVectorPainter(emailIcon()),
                        modifier = Modifier.size(24.dp),
                        contentDescription = "",
                        tint = AppTheme.colors().accent.main,
                    )
                    // A small gap from the theme spacing separates the icon from the email.
                    Spacer(modifier = Modifier.width(AppTheme.spacing().sm))
                    Text(
                        model.email,
                        color = AppTheme.colors().text.primary,
                        style = AppTheme.typography().body.large.regular
                    )
                }

            else ->
                if (model.own) {
                    // For an account that is not own, this branch emits nothing and leaves the
                    // slot empty. The badge uses inverse text on the accent colour, and
                    // RoundedCornerShape(4) gives corners of 4 percent of the badge size.
                    Text(
                        stringResource(R.string.share_card_label_my_account),
                        modifier =
                            Modifier.background(
                                    color = AppTheme.colors().accent.main,
                                    shape = RoundedCornerShape(4),
                                )
                                .padding(
                                    horizontal = AppTheme.spacing().sm,
                                    vertical = AppTheme.spacing().xs,
                                ),
                        color = AppTheme.colors().text.inverse,
                        style = AppTheme.typography().body.small.medium
                    )
                }
        }
    }
}
