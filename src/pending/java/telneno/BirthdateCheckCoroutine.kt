/*
 * Calls the view model's telneNo with the card number from its current state and the given
 * birthdate, collecting the flow through a FlowDispatcher.
 */
package telneno

import app.events.FlowDispatcher
import kotlinx.coroutines.CoroutineScope
import org.joda.time.LocalDate

internal suspend fun CoroutineScope.birthdateCheckCoroutine(
    viewModel: TelneNoViewModel,
    birthdate: LocalDate,
) {
    val telneNo = viewModel.telneNo
    val cardNumber = viewModel.state.value.cardNumber

    telneNo(
        cardNumber = cardNumber,
        birthdate = birthdate,
    ).collect(FlowDispatcher(viewModel = viewModel, coroutineScope = this))
}
