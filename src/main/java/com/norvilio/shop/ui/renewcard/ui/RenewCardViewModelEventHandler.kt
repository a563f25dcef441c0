/*
 * Forwards each screen event to the view model's onTriggerEvent by delegating the function type.
 */
package com.norvilio.shop.ui.renewcard.ui

import kotlin.Unit

private class RenewCardViewModelEventHandler(
    private val viewModel: RenewCardViewModel
) : (RenewCardScreenEvents) -> Unit by viewModel::onTriggerEvent
