/*
 * Shows one account settings error as a banner row. The kind argument picks which error field of
 * the state is read. The message is resolved to text with the given context and drawn beside an
 * info icon tinted in the brand color.
 */
package account.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme
import com.brainbehind.AlnoRio.R

@Composable

fun ColumnScope.AccountCardContent(state: AccountSettingsScreenState, context: Context, kind: Int) {
    // kind 0: password change code error, 1: password change error, other: account deletion error
    val errorText = when (kind) {
        // The !! throws if the chosen error is null, so this content must only be shown once the
        // matching error field is set.
        0 -> state.changePwOtpError!!.resolve(context)
        1 -> state.changePwError!!.resolve(context)
        else -> state.deleteAccountError!!.resolve(context)
    }
    // Background is applied before padding, so the 10% alpha brand tint also covers the padded
    // area.
    Row(
        modifier = Modifier.fillMaxWidth().background(AppTheme.colors.brand.brandColor.copy(alpha = 0.1f), RectangleShape).padding(AppTheme.spacing.padding), verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(id = R.drawable.ic_tab_info), contentDescription = "", tint = AppTheme.colors.brand.brandColor
        )
        Spacer(Modifier.width(AppTheme.spacing.gap))
        Text(
            errorText, color = AppTheme.colors.text.primary, style = AppTheme.typography.styles.caption.regular
        )
    }
}
