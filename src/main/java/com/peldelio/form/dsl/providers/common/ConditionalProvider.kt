/*
 * Lets a rule builder add a nested group of rules that are tied to a condition on the context, so
 * the group counts as one added rule.
 */
package com.peldelio.form.dsl.providers.common

import com.peldelio.form.dsl.base.BuilderCreator
import com.peldelio.form.dsl.base.RuleAdder
import com.peldelio.form.dsl.base.RuleBuilder
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.rules.common.ConditionalRule

interface ConditionalProvider<TYPE, CONTEXT, BUILDER: RuleBuilder<TYPE, CONTEXT>> : BuilderCreator<TYPE, CONTEXT, BUILDER>, RuleAdder<TYPE, CONTEXT> {
    fun applyIf(condition: (CONTEXT) -> Boolean, ruleBuilder: BUILDER.() -> Unit) {
        val builder = createBuilder()
        builder.ruleBuilder()
        // The block runs on a fresh builder from createBuilder, and its built rule is passed with
        // the condition to ConditionalRule.
        val rule = builder.build()

        addRole(ConditionalRule(condition, rule))
    }
}
