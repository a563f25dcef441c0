/*
 * Form event carrying a new zip code value for the card form.
 */
package app.card.ui2

data class SetZipcode(val zipcode: String) : FormEvent()
