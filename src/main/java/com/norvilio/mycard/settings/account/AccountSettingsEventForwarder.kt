package com.norvilio.mycard.settings.account

// Forwards screen events to the view model's onTriggerEvent.
internal class AccountSettingsEventForwarder(
    private val viewModel: AccountSettingsViewModel
) : (AccountSettingsScreenEvents) -> Unit {
    /**
     * Because this implements the function type, it can be passed directly as an event callback.
     */
    override fun invoke(event: AccountSettingsScreenEvents) {
        viewModel.onTriggerEvent(event)
    }
}
