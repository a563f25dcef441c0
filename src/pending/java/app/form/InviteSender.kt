package app.form

import app.flow.collect.SwitchingFlowCollector

class InviteSender(
    private val viewModel : SendInviteViewModel,
    private val email: String,
) {
    /**
     * cardId is read from state on each call, while email is fixed at construction.
     */
    suspend operator fun invoke(){
        viewModel.sendInvite.invoke(
            cardId = viewModel.state.value.cardId,
            email = email,
        )
            // the second argument selects the collector's behaviour for this flow
            .collect(SwitchingFlowCollector(viewModel, 1))


    }
}
