/*
 * Lists the user actions and requests that the my-cards screen can send.
 */
package com.norvilio.mycard.ui

import com.norvilio.card.datasource.domain.AlnoRio
import com.norvilio.card.datasource.domain.PendingCardInvite

/**
 * Because the class is sealed, a `when` over these events can be exhaustive. Object events carry
 * no data, while class events carry the card id, card or pending invite they act on.
 */
sealed class MyCardsEvents {
    data object FetchData : MyCardsEvents()
    data class OnDeleteCardClicked(val id: Int) : MyCardsEvents()
    data class OnRemoveCard(val id: Int) : MyCardsEvents()
    data class OnExtendCardClicked(val card: AlnoRio) : MyCardsEvents()
    data object OnMyPurchasesShown : MyCardsEvents()
    data class InitRevokeInvite(val invite: PendingCardInvite) : MyCardsEvents()
    data class RevokeInvite(val invite: PendingCardInvite) : MyCardsEvents()
    data object HideRevokeInviteSheet : MyCardsEvents()
}
