/*
 * Models a card registration's account link: either no account, or invites plus a flag for whether
 * the user assigned themself. The accessors return empty or false defaults for NoAccount.
 */
package com.norvilio.mycard.registercard

sealed class AccountAssignmentState {
    data class Invites(
        val selfAssigned: Boolean,
        val invites: List<String> = emptyList(),
    ) : AccountAssignmentState()

    data object NoAccount : AccountAssignmentState()

    fun getAccountInvites(): List<String> =
        when (this) {
            is NoAccount -> emptyList()
            is Invites -> invites
        }

    fun isSelfAssigned(): Boolean =
        when (this) {
            is NoAccount -> false
            is Invites -> selfAssigned
        }

    /**
     * Counts the self-assignment as one slot. For example, two invites plus self-assigned gives 3,
     * so canAddAccount returns false.
     */
    private fun getInvitesCount(): Int =
        when (this) {
            is NoAccount -> 0
            is Invites -> invites.size + (if (selfAssigned) 1 else 0)
        }

    // At most 3 accounts in total, counting the self-assigned one
    fun canAddAccount(): Boolean = this != NoAccount && getInvitesCount() < 3
}
