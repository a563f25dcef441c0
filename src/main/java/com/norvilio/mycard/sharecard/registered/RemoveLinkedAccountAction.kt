/*
 * Function object for a linked account's delete click, which on each invocation sends
 * InitRemoveLinkedAccount carrying the account captured at construction.
 */
package com.norvilio.mycard.sharecard.registered

import com.norvilio.card.datasource.domain.LinkedAccount

internal class RemoveLinkedAccountAction(
    private val onTriggerEvent: (ShareCardScreenEvents) -> Unit,
    private val account: LinkedAccount
) : () -> Unit {
    override fun invoke() {
        onTriggerEvent(
            ShareCardScreenEvents.InitRemoveLinkedAccount(
                account = account
            )
        )
    }
}
