/*
 * Holds composable fragments for the renew card screen: lazy list gaps and dividers, plus an alert
 * box with an info icon and warning text. Each lambda reads spacing, colors and typography from
 * composition locals, so its sizes follow whatever theme values are provided above it. The
 * LazyItemScope lambdas serve as list item content, while the ColumnScope one runs inside a
 * Column.
 */
package app.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Palette
import app.theme.colorSystemLocal
import app.theme.alnoRioTypographyLocal
import app.theme.spacingLocal
import com.brainbehind.AlnoRio.R

object RenewCardItemContent {
    /**
     * Small sm gaps surround a 1.5 dp full-width divider in the primary border color.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(spacingLocal.current.sm))
        HorizontalDivider(Modifier.fillMaxWidth(), 1.5.dp, colorSystemLocal.current.border.primary)
        Spacer(Modifier.height(spacingLocal.current.sm))
    }

    /**
     * Draws only an lg gap, which is the same output as buttonOnlyItem.
     */
    val buttonItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(spacingLocal.current.lg))
    }

    /**
     * Like headerItem but with lg gaps, so the divider gets more room above and below.
     */
    val headerWithButtonItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(spacingLocal.current.lg))
        HorizontalDivider(Modifier.fillMaxWidth(), 1.5.dp, colorSystemLocal.current.border.primary)
        Spacer(Modifier.height(spacingLocal.current.lg))
    }

    val buttonOnlyItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(spacingLocal.current.lg))
    }

    // Card content: info icon next to the "can not renew more than ten" alert text
    val spacerItem: @Composable ColumnScope.() -> Unit = {
        Box(Modifier.background(Palette.paleYellow.copy(alpha = 0.1f), RectangleShape)) {
            // The 10 dp row padding keeps the icon and text inset from the edge of the tinted
            // background.
            Row(
                Modifier.fillMaxWidth().padding(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon tint is full paleYellow, while the box behind it uses the same color at
                // 10% alpha.
                Icon(
                    painterResource(R.drawable.ic_info),
                    stringResource(R.string.content_description_info_icon),
                    tint = Palette.paleYellow
                )
                Spacer(Modifier.width(10.dp))
                // weight with fill set to true gives the text all the width left after the icon
                // and the 10 dp spacer, so long text wraps instead of pushing the icon out.
                Column(Modifier.weight(1f, true)) {
                    Text(
                        stringResource(R.string.renew_card_alert_can_not_renew_more_than_ten),
                        Modifier.fillMaxWidth().padding(horizontal = spacingLocal.current.sm),
                        colorSystemLocal.current.text.primary,
                        style = alnoRioTypographyLocal.current.body.regular.style
                    )
                }
            }
        }
    }
}
