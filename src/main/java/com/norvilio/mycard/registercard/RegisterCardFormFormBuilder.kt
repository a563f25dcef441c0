/*
 * Collects validation rules for each field of the registration form into one
 * `RegisterCardFormValidationRules` value. Each field method creates a new builder of the kind
 * that fits the field's type: text, optional text, boolean, arbitrary or optional arbitrary. It
 * runs the caller's lambda with that builder as receiver, builds the rule at once and puts it into
 * a copy of the current rules. Fields that no method configures keep the default from
 * `RegisterCardFormValidationRules()`. Calling the same field method twice replaces the earlier
 * rule; the two are not merged.
 */
package com.norvilio.mycard.registercard

import com.peldelio.form.dsl.ArbitraryOptionalRuleBuilder
import com.peldelio.form.dsl.ArbitraryRuleBuilder
import com.peldelio.form.dsl.BoolRuleBuilder
import com.peldelio.form.dsl.TextOptionalRuleBuilder
import com.peldelio.form.dsl.TextRuleBuilder
import com.norvilio.card.datasource.domain.AgeGroup
import com.norvilio.core.entities.domain.Salutation
import com.norvilio.countrypicker.data.CountryData
import org.joda.time.LocalDate

class RegisterCardFormFormBuilder {
    /**
     * Reassigned with a fresh copy on every call, so it always holds the latest configured rule
     * for each field.
     */
    private var rules = RegisterCardFormValidationRules()

    fun ageGroup(rulesBuilder: ArbitraryRuleBuilder<AgeGroup, RegisterCardForm>.() -> Unit) {
        rules = rules.copy(
            ageGroup = ArbitraryRuleBuilder<AgeGroup, RegisterCardForm>().apply {
                rulesBuilder()
            }.build()
        )
    }

    /**
     * Salutation is nullable in the form, so it takes an optional builder, and the form's `orNull`
     * cast lets null values reach the rule.
     */
    fun salutation(rulesBuilder: ArbitraryOptionalRuleBuilder<Salutation, RegisterCardForm>.() -> Unit) {
        rules = rules.copy(
            salutation = ArbitraryOptionalRuleBuilder<Salutation, RegisterCardForm>().apply {
                rulesBuilder()
            }.build()
        )
    }

    /**
     * Plain text builders are used for the non-null string fields: first and last name, email, the
     * first two address lines, zip code and city.
     */
    fun firstname(rulesBuilder: TextRuleBuilder<RegisterCardForm>.() -> Unit) {
        rules = rules.copy(
            firstname = TextRuleBuilder<RegisterCardForm>().apply {
                rulesBuilder()
            }.build()
        )
    }

    fun lastname(rulesBuilder: TextRuleBuilder<RegisterCardForm>.() -> Unit) {
        rules = rules.copy(
            lastname = TextRuleBuilder<RegisterCardForm>().apply {
                rulesBuilder()
            }.build()
        )
    }

    fun email(rulesBuilder: TextRuleBuilder<RegisterCardForm>.() -> Unit) {
        rules = rules.copy(
            email = TextRuleBuilder<RegisterCardForm>().apply {
                rulesBuilder()
            }.build()
        )
    }

    /**
     * Birthday is a nullable date, so like salutation it uses the optional arbitrary builder and
     * not a text or boolean one.
     */
    fun birthday(rulesBuilder: ArbitraryOptionalRuleBuilder<LocalDate, RegisterCardForm>.() -> Unit) {
        rules = rules.copy(
            birthday = ArbitraryOptionalRuleBuilder<LocalDate, RegisterCardForm>().apply {
                rulesBuilder()
            }.build()
        )
    }

    fun addressLine1(rulesBuilder: TextRuleBuilder<RegisterCardForm>.() -> Unit) {
        rules = rules.copy(
            addressLine1 = TextRuleBuilder<RegisterCardForm>().apply {
                rulesBuilder()
            }.build()
        )
    }

    fun addressLine2(rulesBuilder: TextRuleBuilder<RegisterCardForm>.() -> Unit) {
        rules = rules.copy(
            addressLine2 = TextRuleBuilder<RegisterCardForm>().apply {
                rulesBuilder()
            }.build()
        )
    }

    /**
     * The third address line is nullable, so it uses the optional text builder while lines one and
     * two use the plain one.
     */
    fun addressLine3(rulesBuilder: TextOptionalRuleBuilder<RegisterCardForm>.() -> Unit) {
        rules = rules.copy(
            addressLine3 = TextOptionalRuleBuilder<RegisterCardForm>().apply {
                rulesBuilder()
            }.build()
        )
    }

    fun zipCode(rulesBuilder: TextRuleBuilder<RegisterCardForm>.() -> Unit) {
        rules = rules.copy(zipCode = TextRuleBuilder<RegisterCardForm>().apply {
            rulesBuilder()
        }.build())
    }

    fun city(rulesBuilder: TextRuleBuilder<RegisterCardForm>.() -> Unit) {
        rules = rules.copy(city = TextRuleBuilder<RegisterCardForm>().apply {
            rulesBuilder()
        }.build())
    }

    /**
     * Country holds a `CountryData` object, not text, so it takes the arbitrary builder typed to
     * that class.
     */
    fun country(rulesBuilder: ArbitraryRuleBuilder<CountryData, RegisterCardForm>.() -> Unit) {
        rules = rules.copy(
            country = ArbitraryRuleBuilder<CountryData, RegisterCardForm>().apply {
                rulesBuilder()
            }.build()
        )
    }

    /**
     * The picture is a nullable string, so it uses the optional text builder.
     */
    fun profilePicBase64(rulesBuilder: TextOptionalRuleBuilder<RegisterCardForm>.() -> Unit) {
        rules = rules.copy(
            profilePicBase64 = TextOptionalRuleBuilder<RegisterCardForm>().apply {
                rulesBuilder()
            }.build()
        )
    }

    fun accountAssignment(rulesBuilder: ArbitraryOptionalRuleBuilder<AccountAssignmentState, RegisterCardForm>.() -> Unit) {
        rules = rules.copy(
            accountAssignment = ArbitraryOptionalRuleBuilder<AccountAssignmentState, RegisterCardForm>().apply {
                rulesBuilder()
            }.build()
        )
    }

    /**
     * Consent flags use the boolean builder.
     */
    fun termsConsent(rulesBuilder: BoolRuleBuilder<RegisterCardForm>.() -> Unit) {
        rules = rules.copy(
            termsConsent = BoolRuleBuilder<RegisterCardForm>().apply {
                rulesBuilder()
            }.build()
        )
    }

    fun marketingConsent(rulesBuilder: BoolRuleBuilder<RegisterCardForm>.() -> Unit) {
        rules = rules.copy(
            marketingConsent = BoolRuleBuilder<RegisterCardForm>().apply {
                rulesBuilder()
            }.build()
        )
    }

    /**
     * Returns the current immutable rules. Later field calls on this builder reassign `rules` to
     * new copies and leave a value already returned unchanged.
     */
    fun build() = rules
}
