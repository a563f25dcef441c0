/*
 * Account action that carries the pending card invite to revoke.
 */
package app.card.ui

import app.card.model.PendingCardInvite

data class RevokeInvite(val invite: PendingCardInvite) : AccountAction()
