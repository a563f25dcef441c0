/*
 * Wraps one PendingCardInvite as an AccountAction whose equality, hash and text form depend only
 * on that invite, so equal invites give equal actions.
 */
package app.card.ui

import app.card.model.PendingCardInvite

class InitRevokeInvite(val invite: PendingCardInvite) : AccountAction() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InitRevokeInvite) return false

    if (invite != other.invite) return false

    return true
  }

  override fun hashCode(): Int {
    return invite.hashCode()
  }


  override fun toString(): String {
    return "InitRevokeInvite(" +
        "invite=$invite" +
    ")"
  }
}
