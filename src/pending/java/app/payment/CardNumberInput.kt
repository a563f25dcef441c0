/*
 * The raw card number text being typed, plus an optional error.
 */
package app.payment

import app.content.TextConfig
import ui.CardUiState

data class CardNumberInput(
    val cardNumber: String,
    val errorText: TextConfig? = null
) : CardUiState()
