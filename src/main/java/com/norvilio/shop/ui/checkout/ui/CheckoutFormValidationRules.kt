/*
 * Groups one validation rule per checkout form field into a single immutable value, so a whole
 * rule set can be built, stored and passed around as one object. Each rule is typed by its field's
 * value type (String, Salutation, LocalDate, CountryData, Boolean or CustomerType) and takes
 * CheckoutForm as its second type argument. The fields fall into groups: shared address, private
 * person, company, company contact, separate shipping address, and the two consents.
 */
package com.norvilio.shop.ui.checkout.ui

import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.rules.common.NoRule
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import org.joda.time.LocalDate

/**
 * Every property defaults to its own new NoRule() instance. A caller can therefore pass only the
 * rules it needs as named arguments. Because this is a data class, copy() gives a variant that
 * replaces chosen rules and keeps the rest. Generated equals compares all 31 rules, so two
 * instances are equal only when each pair of rules is equal.
 */
internal data class CheckoutFormValidationRules(
    val customerType: ValidationRule<CustomerType, CheckoutForm> = NoRule(),
    val commonAddressLine1: ValidationRule<String, CheckoutForm> = NoRule(),
    val commonAddressLine2: ValidationRule<String, CheckoutForm> = NoRule(),
    val commonAddressLine3: ValidationRule<String, CheckoutForm> = NoRule(),
    val commonZipCode: ValidationRule<String, CheckoutForm> = NoRule(),
    val commonCity: ValidationRule<String, CheckoutForm> = NoRule(),
    val commonCountry: ValidationRule<CountryData, CheckoutForm> = NoRule(),
    val personSalutation: ValidationRule<Salutation, CheckoutForm> = NoRule(),
    val personFirstname: ValidationRule<String, CheckoutForm> = NoRule(),
    val personLastname: ValidationRule<String, CheckoutForm> = NoRule(),
    val personBirthday: ValidationRule<LocalDate, CheckoutForm> = NoRule(),
    val companyName: ValidationRule<String, CheckoutForm> = NoRule(),
    val companyVat: ValidationRule<String, CheckoutForm> = NoRule(),
    val companyDepartment: ValidationRule<String, CheckoutForm> = NoRule(),
    val companyContactSalutation: ValidationRule<Salutation, CheckoutForm> = NoRule(),
    val companyContactFirstname: ValidationRule<String, CheckoutForm> = NoRule(),
    val companyContactLastname: ValidationRule<String, CheckoutForm> = NoRule(),
    val companyContactPosition: ValidationRule<String, CheckoutForm> = NoRule(),
    val companyContactEmail: ValidationRule<String, CheckoutForm> = NoRule(),
    val companyContactPhone: ValidationRule<String, CheckoutForm> = NoRule(),
    val differentShipping: ValidationRule<Boolean, CheckoutForm> = NoRule(),
    val shippingSalutation: ValidationRule<Salutation, CheckoutForm> = NoRule(),
    val shippingFirstname: ValidationRule<String, CheckoutForm> = NoRule(),
    val shippingLastname: ValidationRule<String, CheckoutForm> = NoRule(),
    val shippingAddressLine1: ValidationRule<String, CheckoutForm> = NoRule(),
    val shippingAddressLine2: ValidationRule<String, CheckoutForm> = NoRule(),
    val shippingAddressLine3: ValidationRule<String, CheckoutForm> = NoRule(),
    val shippingZipCode: ValidationRule<String, CheckoutForm> = NoRule(),
    val shippingCity: ValidationRule<String, CheckoutForm> = NoRule(),
    val shippingCountry: ValidationRule<CountryData, CheckoutForm> = NoRule(),
    val termsConsent: ValidationRule<Boolean, CheckoutForm> = NoRule(),
    val marketingConsent: ValidationRule<Boolean, CheckoutForm> = NoRule()
)
