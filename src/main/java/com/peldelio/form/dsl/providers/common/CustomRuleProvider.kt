/*
 * Lets callers add their own validation, either as a ready ValidationRule or as a lambda that
 * takes the value and the context.
 */
package com.peldelio.form.dsl.providers.common

import com.peldelio.form.dsl.base.RuleAdder
import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule

interface CustomRuleProvider<TYPE, CONTEXT> : RuleAdder<TYPE, CONTEXT> {
    fun customRule(validationRule: ValidationRule<TYPE, CONTEXT>) {
        addRole(validationRule)
    }

    fun customRule(rule: (TYPE, CONTEXT) -> ValidationResult) {
        // The lambda is wrapped in an anonymous ValidationRule whose validate just calls it.
        addRole(object : ValidationRule<TYPE, CONTEXT> {
            override fun validate(value: TYPE, context: CONTEXT): ValidationResult = rule(value, context)
        })
    }
}
