/*
 * Bundles invite eligibility with untyped lists of linked accounts and pending invites.
 */
package app.card.model

import java.util.ArrayList

data class CardInviteStatus(

    val invitePossible: Boolean,
    val linkedAccounts: ArrayList<Any>,
    val pendingInvites: ArrayList<Any>

)
