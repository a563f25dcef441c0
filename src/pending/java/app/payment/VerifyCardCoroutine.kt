/*
 * Looks up cards by the form's number and birthdate, collecting CardsByDateFlow into a
 * PredictionCollector.
 */
package app.payment

import app.activities.filter.PredictionCollector
import app.alnorio.flow.CardsByDateFlow
import app.content.ResourceText
import com.brainbehind.AlnoRio.R
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

/**
 * This is a no-op unless the UI is CardVerifyInput; a missing birthdate sets a general error and
 * returns before any repository lookup.
 */
internal suspend fun BaseCardViewModel.verifyCardCoroutine() {
    val base = this.state.value

    (base.uiState as? CardVerifyInput)?.let { current ->
        val birthdate = current.birthdate ?: run {
            state.update {
                it.copy(
                    uiState = current.copy(
                        errorText = ResourceText(
                            res = R.string.general_error_label_description
                        )
                    )
                )
            }

            return
        }

        flow(CardsByDateFlow(cardRepository = this.retrieveCard, cardNumber = current.cardNumber, birthdate = birthdate))
            .collect(PredictionCollector(base, this, current, 3))
    }
}
