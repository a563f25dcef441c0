/*
 * Bundles a Long id and an email into a kotlinx-serializable value.
 */
package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable

@Serializable
data class PendingCardInviteNavArg (
    val id: Long,
    val email: String,
)
