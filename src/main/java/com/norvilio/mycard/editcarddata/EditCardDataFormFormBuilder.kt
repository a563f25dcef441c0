/*
 * Collects validation rules for each edit-card field into one immutable rules value. Each field
 * method runs the caller's lambda on a new rule builder of the matching kind (required text,
 * optional text, boolean, or country) and stores the built rule with a copy. Fields whose methods
 * are never called keep whatever a default EditCardDataFormValidationRules holds. build returns
 * the rules as they stand after all calls, so it belongs at the end.
 */
package com.norvilio.mycard.editcarddata

import com.peldelio.form.dsl.ArbitraryRuleBuilder
import com.peldelio.form.dsl.BoolRuleBuilder
import com.peldelio.form.dsl.TextOptionalRuleBuilder
import com.peldelio.form.dsl.TextRuleBuilder
import com.norvilio.countrypicker.data.CountryData

class EditCardDataFormFormBuilder {
    /**
     * Replaced with a copy on each field call, so calling a field method twice keeps only the
     * second set of rules.
     */
    private var rules = EditCardDataFormValidationRules()

    fun addressLine1(rulesBuilder: TextRuleBuilder<EditCardDataForm>.() -> Unit) {
        rules = rules.copy(
            addressLine1 = TextRuleBuilder<EditCardDataForm>().apply(rulesBuilder).build()
        )
    }

    fun addressLine2(rulesBuilder: TextRuleBuilder<EditCardDataForm>.() -> Unit) {
        rules = rules.copy(
            addressLine2 = TextRuleBuilder<EditCardDataForm>().apply(rulesBuilder).build()
        )
    }

    /**
     * Uses the optional-text builder, as profilePicBase64 also does, since this field's rules are
     * built for text that may be absent.
     */
    fun addressLine3(rulesBuilder: TextOptionalRuleBuilder<EditCardDataForm>.() -> Unit) {
        rules = rules.copy(
            addressLine3 = TextOptionalRuleBuilder<EditCardDataForm>().apply(rulesBuilder).build()
        )
    }

    fun zipCode(rulesBuilder: TextRuleBuilder<EditCardDataForm>.() -> Unit) {
        rules = rules.copy(
            zipCode = TextRuleBuilder<EditCardDataForm>().apply(rulesBuilder).build()
        )
    }

    fun city(rulesBuilder: TextRuleBuilder<EditCardDataForm>.() -> Unit) {
        rules = rules.copy(
            city = TextRuleBuilder<EditCardDataForm>().apply(rulesBuilder).build()
        )
    }

    /**
     * The country rule is typed on CountryData rather than text, so its checks come from
     * ArbitraryRuleBuilder.
     */
    fun country(rulesBuilder: ArbitraryRuleBuilder<CountryData, EditCardDataForm>.() -> Unit) {
        rules = rules.copy(
            country = ArbitraryRuleBuilder<CountryData, EditCardDataForm>().apply(rulesBuilder).build()
        )
    }

    fun profilePicBase64(rulesBuilder: TextOptionalRuleBuilder<EditCardDataForm>.() -> Unit) {
        rules = rules.copy(
            profilePicBase64 = TextOptionalRuleBuilder<EditCardDataForm>().apply(rulesBuilder).build()
        )
    }

    fun marketingConsent(rulesBuilder: BoolRuleBuilder<EditCardDataForm>.() -> Unit) {
        rules = rules.copy(
            marketingConsent = BoolRuleBuilder<EditCardDataForm>().apply(rulesBuilder).build()
        )
    }

    /**
     * Returns the shared state itself; later field calls on the same builder change what a new
     * build returns.
     */
    fun build() = rules
}
