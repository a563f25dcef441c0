/*
 * Form event carrying a new city value for the card form.
 */
package app.card.ui2

data class SetCity(val city: String) : FormEvent()
