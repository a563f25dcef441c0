/*
 * Form event carrying the newly chosen Country for the card form.
 */
package app.card.ui2

import app.country.Country

data class SetCountry(val country: Country) : FormEvent()
