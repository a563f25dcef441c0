/*
 * Renders the card cell at a given index of a lazy list. It sizes the cell from the available
 * width and passes the stored handlers to CardItem, so invoke needs only the item scope and index.
 */
package app.mycards

import android.content.Context
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.card.model.AlnoRio
import app.content.TextConfig

class CardItemLambda(
    val cards: List<AlnoRio>,
    val maxWidth: Float,
    val items: List<AlnoRio>,
    val spacing: Float,
    val onCardClick: OnCardClickLambda,
    val onMoreInfo: (Context) -> Unit,
    val context: Context,
    val onCardAction: (AlnoRio) -> Unit,
    val onRevoke: (AlnoRio) -> Unit,
    val onVerify: (AlnoRio) -> Unit,
    val onShare: (AlnoRio) -> Unit,
    val onRenew: (AlnoRio) -> Unit,
    val onEdit: (AlnoRio) -> Unit,
    val onDismiss: () -> Unit,
    val onInvite: (AlnoRio, TextConfig?) -> Unit,
    val onLabel: (AlnoRio, TextConfig?, Int?) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // The card is read from cards, while sizing and the click payload use items, so index must
        // be within the bounds of cards.
        val card = cards[index]

        val widthFactor = if (items.size == 1) 1f else 0.85f
        // With maxWidth 400 and one item, the width is 400 * 1 - 24 = 376 dp. With two or more
        // items it is 400 * 0.85 = 340 dp, with no 24 subtracted.
        val itemModifier = Modifier.width(if (items.size == 1) (maxWidth * widthFactor - 24f).dp else (maxWidth * widthFactor).dp)

        CardItem(
            card = card,
            spacing = spacing,
            modifier = itemModifier,
            hasMultipleItems = items.size > 1,
            onClick = remember(onCardClick, card, items) { { onCardClick(card, items) } },
            onMoreInfo = remember(onMoreInfo, context) { { onMoreInfo(context) } },
            onAction = remember<(Any?) -> Unit>(onCardAction, card) { { onCardAction(card) } },
            onRevoke = onRevoke,
            onVerify = onVerify,
            onShare = onShare,
            onRenew = onRenew,
            onEdit = onEdit,
            onDismiss = onDismiss,
            onInvite = onInvite,
            onLabel = onLabel
        )
    }
}
