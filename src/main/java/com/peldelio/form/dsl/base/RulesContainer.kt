package com.peldelio.form.dsl.base

import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.rules.common.CompositeRule

/**
 * Base class for builders
 *
 * Contains common logic for all classes
 *
 * TYPE: the data type used in the builder<br></br>
 * CONTEXT: For the context object that will be passed to the rules
 */
open class RulesContainer<TYPE, CONTEXT>() :
        RuleAdder<TYPE, CONTEXT>, RuleBuilder<TYPE, CONTEXT> {
    /**
     * Rules are kept in the order they are added, and duplicates are not removed.
     */
    private val rules = mutableListOf<ValidationRule<TYPE, CONTEXT>>()

    override fun addRole(role: ValidationRule<TYPE, CONTEXT>) {
        rules.add(role)
    }

    /**
     * If no rule was added, this passes an empty list.
     */
    override fun build(): ValidationRule<TYPE, CONTEXT> = CompositeRule(rules)
}
