/*
 * Serializable sealed hierarchy that tags a token string with one of two kinds.
 */
package com.norvilio.navigation.navobjs

import kotlinx.serialization.Serializable

@Serializable
sealed class MyCardTokens {
    /**
     * Each subclass supplies this through its constructor parameter.
     */
    abstract val token: String

    @Serializable
    data class EditCardAuthRequestToken(override val token: String) : MyCardTokens()
    @Serializable
    data class InviteVerificationToken(override val token: String) : MyCardTokens()
}
