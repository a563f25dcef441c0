package com.peldelio.form.dsl.base

import com.peldelio.form.validation.ValidationRule

/**
 * TYPE: the data type used in the builder<br>
 * CONTEXT: For the context object that will be passed to the rules
 */
interface RuleBuilder<TYPE, CONTEXT> {
    /**
     * After configuring the builder with the rules, call build to get the final rule
     */
    fun build(): ValidationRule<TYPE, CONTEXT>
}
