/*
 * Checks the typed card number, then either starts verification or attaches an error to the input.
 * Text that fails toLongOrNull, such as "" or "12 34", gets an error. Otherwise canAddCardNumber
 * picks the branch.
 */
package app.payment

import app.activities.filter.PredictionCollector
import app.alnorio.flow.VerifyCardFlow
import app.content.ResourceText
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

/**
 * This does nothing unless the UI is CardNumberInput; the state is read once, and every error copy
 * is built from that snapshot.
 */
internal suspend fun BaseCardViewModel.renewCardNumberCoroutine() {
    val base = this.state.value

    (base.uiState as? CardNumberInput)?.let { current ->
        val cardNumber = current.cardNumber.toLongOrNull() ?: run {
            state.update {
                it.copy(
                    uiState = current.copy(
                        errorText = ResourceText(res = R.string.renew_additional_card_number_error_card_not_found)
                    )
                )
            }
            // This return exits the whole function from inside run, so the availability check is
            // skipped.
            return
        }

        // Only ALLOWED collects VerifyCardFlow; the other outcomes keep the typed number and
        // attach their own error text.
        when (this.canAddCardNumber(cardNumber)) {
            CardAvailability.ALLOWED -> flow(VerifyCardFlow(this.verifyCard, cardNumber))
                .collect(PredictionCollector(this, current, cardNumber, 4))

            CardAvailability.ALREADY_IN_CART -> state.update {
                it.copy(
                    uiState = current.copy(
                        errorText = ResourceText(R.string.renew_card_label_already_in_card)
                    )
                )
            }

            CardAvailability.IN_LOCAL_SELECTION -> state.update {
                it.copy(
                    uiState = current.copy(
                        errorText = ResourceText(R.string.renew_additional_error_card_already_added)
                    )
                )
            }
        }
    }
}
