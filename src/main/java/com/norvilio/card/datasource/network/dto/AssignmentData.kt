/*
 * Serializable record of two assignment flags with a list of emailInvites strings.
 */
package com.norvilio.card.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AssignmentData(
    val selfAssigned: Boolean,
    val unAssigned: Boolean,
    val emailInvites: List<String>
)
