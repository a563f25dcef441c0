/*
 * A closed set of screen events: two carry no data, and SetBirthdate carries a Joda LocalDate.
 */
package com.norvilio.mycard.telneno

import org.joda.time.LocalDate

sealed class TelneNoScreenEvents {
    data object OnAddCardClicked : TelneNoScreenEvents()
    data object HideRetryLaterDialog : TelneNoScreenEvents()
    data class SetBirthdate(val birthdate: LocalDate) : TelneNoScreenEvents()
}
