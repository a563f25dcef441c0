/*
 * Wraps a GeneralSettingsViewModel as a plain function that forwards each event to onTriggerEvent.
 */
package com.norvilio.mycard.settings.general

private class TriggerEventFunction(
    private val receiver: GeneralSettingsViewModel,
) : Function1<GeneralSettingsEvent, Unit> {
    override operator fun invoke(p_event: GeneralSettingsEvent) {
        receiver.onTriggerEvent(p_event)
    }
}
