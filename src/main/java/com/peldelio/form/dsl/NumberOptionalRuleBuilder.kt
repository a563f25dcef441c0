/*
 * Optional rule builder for a T that is both a Number and Comparable<T>, such as Int or Double.
 */
package com.peldelio.form.dsl

import com.peldelio.form.dsl.base.RulesContainer
import com.peldelio.form.dsl.providers.collections.BaseOptionalProviders

class NumberOptionalRuleBuilder<T, CONTEXT> :
    RulesContainer<T, CONTEXT>(),
    BaseOptionalProviders<T, CONTEXT, NumberOptionalRuleBuilder<T, CONTEXT>, NumberRuleBuilder<T, CONTEXT>>
    where T : Number, T : Comparable<T> {
    override fun createBuilder(): NumberOptionalRuleBuilder<T, CONTEXT> = NumberOptionalRuleBuilder()
    /**
     * The required counterpart, NumberRuleBuilder, keeps the same T and CONTEXT.
     */
    override fun createRequiredBuilder(): NumberRuleBuilder<T, CONTEXT> = NumberRuleBuilder()
}
