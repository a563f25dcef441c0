/*
 * Holds a linked user's id and email, plus the own flag.
 */
package app.card.model

data class LinkedAccount(
    val userId: String,
    val email: String,
    val own: Boolean
)
