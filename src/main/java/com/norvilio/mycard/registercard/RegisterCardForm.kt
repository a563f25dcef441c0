package com.norvilio.mycard.registercard

import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import org.joda.time.LocalDate

/**
 * The defaults give an empty form: child age group, Austria as country and both consents off.
 * Salutation, birthday and accountAssignment start null, with no default choice.
 */
data class RegisterCardForm(
    val ageGroup: AgeGroup = AgeGroup.CHILD,
    val salutation: Salutation? = null,
    val firstname: String = "",
    val lastname: String = "",
    val email: String = "",
    val birthday: LocalDate? = null,
    val addressLine1: String = "",
    val addressLine2: String = "",
    val addressLine3: String? = null,
    val zipCode: String = "",
    val city: String = "",
    val country: CountryData = CountryData.Austria,
    val profilePicBase64: String? = null,
    val accountAssignment: AccountAssignmentState? = null,
    val termsConsent: Boolean = false,
    val marketingConsent: Boolean = false,
)
