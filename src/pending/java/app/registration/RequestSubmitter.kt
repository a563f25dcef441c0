/*
 * Sends the request with the card number read from state, collecting results into a StateEmitter
 * tagged 1.
 */
package app.registration

import card.network.dto.RegisterCardRequest

class RequestSubmitter(
    private val owner: RegisterCardViewModel,
    private val request: RegisterCardRequest
) {

    suspend fun submit() {
        owner.registerCardUseCase(
            owner.state.value.cardNumber,
            request
        ).collect(StateEmitter(owner, 1))
    }
}
