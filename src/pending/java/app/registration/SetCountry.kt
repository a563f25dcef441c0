/*
 * Carries a chosen Country object, not a string, as a FormAction.
 */
package app.registration

import app.country.Country

data class SetCountry(val country: Country) : FormAction()
