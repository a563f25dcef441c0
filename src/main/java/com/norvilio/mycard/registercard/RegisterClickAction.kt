/*
 * Click callback that reports a register-card click as a screen event to the given handler.
 */
package com.norvilio.mycard.registercard

private class RegisterClickAction(
    private val onTriggerEvent: (RegisterCardScreenEvents) -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        onTriggerEvent(RegisterCardScreenEvents.OnRegisterCardClicked)
    }
}
