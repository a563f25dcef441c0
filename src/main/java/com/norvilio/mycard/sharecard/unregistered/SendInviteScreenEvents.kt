/*
 * Screen inputs: typing an email, or asking to send the invite.
 */
package com.norvilio.mycard.sharecard.unregistered

sealed class SendInviteScreenEvents {
    data class SetEmail(val email: String) : SendInviteScreenEvents()
    data object SendInvite : SendInviteScreenEvents()
}
