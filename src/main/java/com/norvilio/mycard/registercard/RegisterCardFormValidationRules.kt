/*
 * Groups the validation rules for the card registration form, one per form field. Each rule is
 * typed by the value its field holds and also receives the whole RegisterCardForm, so a rule can
 * check one field against other fields. Every field defaults to a new NoRule(), so a caller passes
 * only the rules it needs.
 */
package com.norvilio.mycard.registercard

import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.rules.common.NoRule
import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import org.joda.time.LocalDate

/**
 * Because this is a data class, callers can derive a variant with copy() to swap single rules, and
 * equality compares all sixteen rules.
 */
data class RegisterCardFormValidationRules(
    val ageGroup: ValidationRule<AgeGroup, RegisterCardForm> = NoRule(),
    val salutation: ValidationRule<Salutation, RegisterCardForm> = NoRule(),
    val firstname: ValidationRule<String, RegisterCardForm> = NoRule(),
    val lastname: ValidationRule<String, RegisterCardForm> = NoRule(),
    val email: ValidationRule<String, RegisterCardForm> = NoRule(),
    val birthday: ValidationRule<LocalDate, RegisterCardForm> = NoRule(),
    val addressLine1: ValidationRule<String, RegisterCardForm> = NoRule(),
    val addressLine2: ValidationRule<String, RegisterCardForm> = NoRule(),
    val addressLine3: ValidationRule<String, RegisterCardForm> = NoRule(),
    val zipCode: ValidationRule<String, RegisterCardForm> = NoRule(),
    val city: ValidationRule<String, RegisterCardForm> = NoRule(),
    val country: ValidationRule<CountryData, RegisterCardForm> = NoRule(),
    val profilePicBase64: ValidationRule<String, RegisterCardForm> = NoRule(),
    val accountAssignment: ValidationRule<AccountAssignmentState, RegisterCardForm> = NoRule(),
    val termsConsent: ValidationRule<Boolean, RegisterCardForm> = NoRule(),
    val marketingConsent: ValidationRule<Boolean, RegisterCardForm> = NoRule()
)
