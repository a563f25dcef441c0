/*
 * Account action carrying one email string, compared by value.
 */
package app.card.ui

data class SetNextEmail(val email: String) : AccountAction()
