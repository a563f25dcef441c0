/*
 * Checks the form DSL's rule builders by building each rule and calling validate with a value and
 * a form object. The form is passed so that conditional rules can read it. A rule reports only the
 * first rule that fails, in the order the builder added them, or Success.
 */
package com.peldelio.form

import com.peldelio.form.dsl.BoolRuleBuilder
import com.peldelio.form.dsl.TextOptionalRuleBuilder
import com.peldelio.form.dsl.TextRuleBuilder
import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationError
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.errors.EmptyError
import com.peldelio.form.validation.errors.InvalidEmailError
import com.peldelio.form.validation.errors.InvalidPhoneError
import com.peldelio.form.validation.errors.MaxLengthError
import com.peldelio.form.validation.errors.MinLengthError
import com.peldelio.form.validation.errors.RegexMatchError
import com.peldelio.form.validation.errors.ValueNotTrueError
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the register-card, edit-card-data and checkout forms are built from. */
class FormRulesTest {
    /**
     * The one field that conditional rules read. The default form is a private customer.
     */
    private data class Form(val business: Boolean)
    private val form = Form(business = false)

    /**
     * Shortens the expected error results.
     */
    private fun error(e: ValidationError) = ValidationResult.Error(e)

    @Test
    fun textRulesReportTheFirstBrokenRuleInOrder() {
        /**
         * Rule order is notEmpty, then minLength, then maxLength, so each value below fails
         * exactly one rule.
         */
        val name = TextRuleBuilder<Form>().apply { notEmpty(); minLength(2); maxLength(5) }.build()
        /**
         * Blank spaces count as empty, so "   " stops at notEmpty and never reaches minLength.
         */
        assertEquals(error(EmptyError), name.validate("   ", form))
        /**
         * "a" has 1 character, below the minimum of 2.
         */
        assertEquals(error(MinLengthError(2)), name.validate("a", form))
        /**
         * "abcdef" has 6 characters, above the maximum of 5. "abcde", at exactly 5, passes.
         */
        assertEquals(error(MaxLengthError(5)), name.validate("abcdef", form))
        assertEquals(ValidationResult.Success, name.validate("abcde", form))

        val email = TextRuleBuilder<Form>().apply { email() }.build()
        /**
         * The error carries the rejected value; "a@b" has no dot after the @.
         */
        assertEquals(error(InvalidEmailError("a@b")), email.validate("a@b", form))
        assertEquals(ValidationResult.Success, email.validate("anna@example.org", form))

        val phone = TextRuleBuilder<Form>().apply { phone() }.build()
        /**
         * The error carries the rejected value. A string of digits only passes.
         */
        assertEquals(error(InvalidPhoneError("+43 660")), phone.validate("+43 660", form))
        assertEquals(ValidationResult.Success, phone.validate("436601234567", form))

        val zip = TextRuleBuilder<Form>().apply { regex("\\d{4}") }.build()
        /**
         * "12345" fails \d{4}, so the regex has to match the whole value, not just a part of it.
         */
        assertEquals(error(RegexMatchError), zip.validate("12345", form))
    }

    @Test
    fun optionalConditionalAndConsentRules() {
        val optional = TextOptionalRuleBuilder<Form>().apply { notNull { minLength(3) } }.build()
        // The cast lets the test pass null, which the builder's static type does not show. Only
        // notNull's inner rules run when a value is present.
        @Suppress("UNCHECKED_CAST")
        val nullable = optional as ValidationRule<String?, Form>
        assertEquals(ValidationResult.Success, nullable.validate(null, form))
        assertEquals(error(MinLengthError(3)), optional.validate("ab", form))

        val company = TextRuleBuilder<Form>().apply { applyIf({ it.business }) { notEmpty() } }.build()
        // applyIf reads the form: for a private customer an empty company name passes, and for a
        // business it is EmptyError.
        assertEquals(ValidationResult.Success, company.validate("", form))
        assertEquals(error(EmptyError), company.validate("", Form(business = true)))

        // A consent box passes only when it is true.
        val terms = BoolRuleBuilder<Form>().apply { isTrue() }.build()
        assertEquals(error(ValueNotTrueError), terms.validate(false, form))
        assertEquals(ValidationResult.Success, terms.validate(true, form))
    }
}
