/*
 * Carries a Joda LocalDate birthdate, with no time or zone, as a FormAction.
 */
package app.registration

import org.joda.time.LocalDate

data class SetBirthdate(val birthdate: LocalDate) : FormAction()
