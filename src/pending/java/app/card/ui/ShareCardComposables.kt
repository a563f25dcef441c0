/*
 * Defines the fixed pieces of the share-card screen as enum constants, each drawing its content in
 * Compose. Every constant overrides exactly one of two Content overloads: the first three extend
 * LazyItemScope for list items, while pendingRowItem extends TwoComponentFlowRowScope. The other
 * overload keeps its empty default, so a caller must invoke the one matching the scope it holds,
 * or nothing is drawn.
 */
package app.card.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.colorSystemLocal
import app.theme.alnoRioTypographyLocal
import app.theme.shapesLocal
import com.brainbehind.AlnoRio.R
import app.layout.CheckoutSpacer
import app.layout.TwoComponentFlowRowScope
import app.designsystem.AppTheme

internal enum class ShareCardComposables {
    /**
     * Full-width screen heading in the h3 headline style and primary text colour.
     */
    titleItem {
        @Composable
        override fun LazyItemScope.Content() {
            Text(
                text = stringResource(R.string.share_card_label_title),
                color = colorSystemLocal.current.text.primary,
                style = alnoRioTypographyLocal.current.headlines.h3,
                modifier = Modifier.fillMaxWidth(1f)
            )
        }
    },
    /**
     * Small gap whose height comes from the shapes local's sm value.
     */
    spacerItem {
        @Composable
        override fun LazyItemScope.Content() {
            // CheckoutSpacer is used here purely for its height modifier.
            CheckoutSpacer(Modifier.height(shapesLocal.current.sm))
        }
    },
    /**
     * Separator block: lg gap, a 1.5 dp primary-border divider, then another lg gap, so its total
     * height is twice lg plus 1.5 dp.
     */
    labelRowItem {
        @Composable
        override fun LazyItemScope.Content() {
            CheckoutSpacer(Modifier.height(shapesLocal.current.lg))
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(1f),
                thickness = 1.5.dp,
                color = colorSystemLocal.current.border.primary
            )
            CheckoutSpacer(Modifier.height(shapesLocal.current.lg))
        }
    },
    /**
     * Outlined pending badge for a flow row, styled from AppTheme instead of the composition
     * locals the other items read.
     */
    pendingRowItem {
        @Composable
        override fun TwoComponentFlowRowScope.Content() {
            Text(
                text = stringResource(R.string.share_card_label_invite_pending),
                color = AppTheme.colorSystem.text.secondary,
                style = AppTheme.typography.body.regular,
                modifier = Modifier
                    .border(width = 1.dp, color = AppTheme.colorSystem.border.primary, shape = RoundedCornerShape(4))
                    .padding(horizontal = AppTheme.spacing.sm, vertical = AppTheme.spacing.xs)
            )
        }
    };

    /**
     * Empty default so constants meant for flow rows draw nothing when called in a lazy list.
     */
    @Composable
    open fun LazyItemScope.Content() {

    }

    /**
     * Empty default so list-item constants draw nothing when called in a flow row.
     */
    @Composable
    open fun TwoComponentFlowRowScope.Content() {

    }
}
