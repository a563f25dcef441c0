/*
 * A CardAction that carries a Joda-Time LocalDate birthdate.
 */
package telneno

import org.joda.time.LocalDate

data class SetBirthdate(val birthdate: LocalDate) : CardAction()
