/*
 * Holds an account's user id and email with its own flag, compared by value.
 */
package com.norvilio.card.datasource.domain

data class LinkedAccount(val userId: String, val email: String, val own: Boolean)
