/*
 * Serializable assignment payload: two boolean flags plus email addresses for invites.
 */
package card.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AssignmentData(
    val selfAssigned: Boolean,
    val unAssigned: Boolean,
    val emailInvites: List<String>,
)
