/*
 * Renders one card of a lazy list for a given index. An instance implements the Composable
 * LazyItemScope.(Int) function type, so it can stand where lazy item content is expected. It sizes
 * the card from the screen width and the card count. It wraps the callbacks that need the card or
 * the context in remembered lambdas. Then it passes everything to the card view.
 */
package com.norvilio.mycard.ui

import android.content.Context
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.mycard.util.calculateCardWidth

class MyCardsItemContent(
    private val items: List<AlnoRio>,
    private val screenWidth: Float,
    private val cards: List<AlnoRio>,
    private val qrCodeRotation: Float,
    private val openCardInfo: (AlnoRio, List<AlnoRio>, Int) -> Unit,
    private val showSnackbar: (Context) -> Unit,
    private val context: Context,
    private val onRemoveClicked: (AlnoRio) -> Unit,
    private val onEditCardData: (AlnoRio) -> Unit,
    private val onShareCard: (AlnoRio) -> Unit,
    private val onSendInviteClicked: (AlnoRio) -> Unit,
    private val onExtendCardClicked: (AlnoRio) -> Unit,
    private val onRevokeInvite: (AlnoRio) -> Unit,
    private val onReorderCards: () -> Unit,
    private val onQrCodeClicked: (AlnoRio, Int) -> Unit,
    private val onRegisterCardClicked: (AlnoRio, List<AlnoRio>, Int) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items. The card's position passed to openCardInfo is looked
        // up in cards, not taken from index, so it is -1 if the card is absent there.
        val card = items[index]

        // The width in dp is screenWidth times this fraction. For example, with screenWidth 400
        // and a fraction of 0.8, the card is 320dp wide, or 296dp when only one card exists.
        val cardWidth = calculateCardWidth(cards.size)
        // A single card is narrowed by 24dp
        val modifier =
            Modifier.width(
                width = (screenWidth * cardWidth).dp -
                    if (cards.size == 1) 24.dp else 0.dp
            )

        // Cache lambdas to prevent recomposition when inputs haven't changed
        val openCardInfoAction = remember(openCardInfo, card, cards) {
            { openCardInfo(card, cards, cards.indexOf(card)) }
        }
        val showSnackbarAction = remember(showSnackbar, context) {
            { showSnackbar(context) }
        }
        // The Int the view passes is ignored; the card captured here is always the one removed.
        val removeCardAction = remember(onRemoveClicked, card) {
            { _: Int -> onRemoveClicked(card) }
        }

        com.norvilio.mycard.components.AlnoRioView(
            card = card,
            qrCodeRotation = qrCodeRotation,
            modifier = modifier,
            onClick = openCardInfoAction,
            onShowSnackbar = showSnackbarAction,
            onRemoveClicked = removeCardAction,
            onEditCardData = onEditCardData,
            onShareCard = onShareCard,
            onSendInviteClicked = onSendInviteClicked,
            onExtendCardClicked = onExtendCardClicked,
            onRevokeInvite = onRevokeInvite,
            onRegisterCardClicked = onRegisterCardClicked,
            onQrCodeClicked = onQrCodeClicked,
            onCardsReorder = onReorderCards
        )
    }
}
