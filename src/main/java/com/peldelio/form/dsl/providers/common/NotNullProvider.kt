/*
 * Adds a non-null requirement with one of two rules: with no block it adds a NotNullRule, and with
 * a block it builds the block's rules on a required builder and adds them wrapped in OptionalRule.
 */
package com.peldelio.form.dsl.providers.common

import com.peldelio.form.dsl.base.RequireTransitionBuilderCreator
import com.peldelio.form.dsl.base.RuleAdder
import com.peldelio.form.dsl.base.RuleBuilder
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.rules.common.NotNullRule
import com.peldelio.form.validation.rules.common.OptionalRule

interface NotNullProvider<TYPE, CONTEXT, BUILDER : RuleBuilder<TYPE, CONTEXT>> :
    RequireTransitionBuilderCreator<TYPE, CONTEXT, BUILDER>,
    RuleAdder<TYPE, CONTEXT> {
    /**
     * The block defaults to null, which selects the plain NotNullRule, and each call adds exactly
     * one rule.
     */
    fun notNull(ruleBuilder: (BUILDER.() -> Unit)? = null) {
        if (ruleBuilder != null) {
            val builder = createRequiredBuilder()
            builder.ruleBuilder()
            val rule = builder.build()
            // The cast is needed because OptionalRule is not typed here as ValidationRule<TYPE,
            // CONTEXT>, and generic casts are not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            addRole(OptionalRule(rule) as ValidationRule<TYPE, CONTEXT>)
            return
        }

        addRole(NotNullRule())
    }
}
