/*
 * A verification form for a parsed card number; birthdate may be null, which blocks
 * verifyCardCoroutine.
 */
package app.payment

import app.content.TextConfig
import org.joda.time.LocalDate
import ui.CardUiState

data class CardVerifyInput(
    val cardNumber: Long,
    val firstName: String,
    val lastName: String,
    val birthdate: LocalDate?,
    val errorText: TextConfig?
) : CardUiState()
