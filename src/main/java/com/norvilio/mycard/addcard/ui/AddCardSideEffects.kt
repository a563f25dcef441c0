package com.norvilio.mycard.addcard.ui

import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.core.TextConfig

sealed class AddCardSideEffects {
    data class ShowVerifyCardIdRequestError(val errorMsg: TextConfig) : AddCardSideEffects()
    /**
     * The card number here comes from the verification response; in NavigateToTelneNo it
     * is the locally parsed input.
     */
    data class NavigateToRegisterCard(
        val cardNumber: Long,
        val ageGroup: AgeGroup,
        val ticketName: String,
    ) : AddCardSideEffects()
    data class NavigateToTelneNo(
        val cardNumber: Long,
        val fistname: String,
        val lastname: String,
    ) : AddCardSideEffects()
}
