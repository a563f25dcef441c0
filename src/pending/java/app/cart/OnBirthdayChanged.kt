/*
 * Renew card event that carries a chosen birthdate as a Joda LocalDate.
 */
package app.cart

import org.joda.time.LocalDate

data class OnBirthdayChanged(val birthdate: LocalDate) : RenewCardEvent()
