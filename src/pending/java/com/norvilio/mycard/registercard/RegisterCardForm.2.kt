package com.norvilio.mycard.registercard

import com.norvilio.card.datasource.domain.AgeGroup
import org.joda.time.LocalDate

fun createRegisterCardForm() = makeForm(RegisterCardForm()) {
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
        // With a birthday set and any age group other than CHILD, both checks are skipped, so an
        // empty email passes.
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
        // A null or empty third line skips every check, which makes it optional; once text is
        // present it must stay within 100 characters.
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
        isTrue()
    }
}
