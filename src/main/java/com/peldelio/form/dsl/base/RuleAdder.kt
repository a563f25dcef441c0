package com.peldelio.form.dsl.base

import com.peldelio.form.validation.ValidationRule

/**
 * Interface to add a role
 *
 *
 * TYPE: the data type used in the rule<br>
 * CONTEXT: For the context object that will be passed to the rules
 */
interface RuleAdder<TYPE, CONTEXT> {
    /**
     * Each call adds one rule; RulesContainer keeps them in call order.
     */
    fun addRole(role: ValidationRule<TYPE, CONTEXT>)
}
