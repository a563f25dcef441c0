/*
 * Holds the card registration input and builds its validation rules over a default instance
 * through the makeForm DSL. Each nested block targets the property of the same name. applyIf runs
 * its inner rules only when the predicate on the whole form holds.
 */
package com.norvilio.mycard.registercard

import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import org.joda.time.LocalDate

/**
 * In a fresh instance, accountAssignment is null and termsConsent is false, so both fail their
 * rules until the user sets them.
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

fun createRegisterCardForm() = RegisterCardForm().makeForm {
    firstname {
        notEmpty()
        minLength(2)
        maxLength(100)
    }
    lastname {
        notEmpty()
        minLength(2)
        maxLength(100)
    }
    birthday {
        notNull()
    }
    // Email is only validated when no birthday is set or for children older than 15 years
    email {
        // Non-CHILD forms that have a birthday skip email checks entirely. A child with a birthday
        // 10 years back also skips them. LocalDate.now() is read on every check, so a form can
        // start requiring email as time passes.
        applyIf({ context ->
            context.birthday == null || (context.ageGroup == AgeGroup.CHILD && context.birthday.isBefore(
                LocalDate.now().minusYears(15)
            ))
        }) {
            notEmpty()
            email()
        }
    }
    addressLine1 {
        notEmpty()
        minLength(1)
        maxLength(100)
    }
    addressLine2 {
        notEmpty()
        minLength(1)
        maxLength(100)
    }
    addressLine3 {
        // Null or empty addressLine3 skips all rules, making the field optional, while any text
        // present must be 1 to 100 characters.
        applyIf({ it.addressLine3?.isNotEmpty() == true }) {
            notNull {
                minLength(1)
                maxLength(100)
            }
        }
    }
    zipCode {
        notEmpty()
        minLength(2)
        maxLength(100)
    }
    city {
        notEmpty()
        minLength(2)
        maxLength(100)
    }
    accountAssignment {
        notNull()
    }
    termsConsent {
        // Registration cannot pass until the terms consent is checked.
        isTrue()
    }
}
