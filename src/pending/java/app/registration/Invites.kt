/*
 * Holds a list of invites plus a self-assigned flag as a TransitionUi, with value equality over
 * both fields.
 */
package app.registration

import app.bookdetail.TransitionUi

class Invites(
    val invites: List<Invite>,
    val selfAssigned: Boolean
) : TransitionUi() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Invites) return false
        if (selfAssigned != other.selfAssigned) return false
        return invites == other.invites
    }

    /**
     * Both fields feed the hash, keeping it consistent with equals.
     */
    override fun hashCode(): Int =
        invites.hashCode() + selfAssigned.hashCode() * 31

    override fun toString(): String =
        "Invites(selfAssigned=$selfAssigned, invites=$invites)"
}
