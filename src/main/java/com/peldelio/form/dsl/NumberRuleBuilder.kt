/*
 * Required rule builder for a T that is a Number and Comparable<T>, adding NumberProviders to the
 * base required providers.
 */
package com.peldelio.form.dsl

import com.peldelio.form.dsl.base.RulesContainer
import com.peldelio.form.dsl.providers.collections.BaseRequiredProviders
import com.peldelio.form.dsl.providers.collections.NumberProviders

@Suppress("detekt.all")
class NumberRuleBuilder<T, CONTEXT> :
    RulesContainer<T, CONTEXT>(),
    BaseRequiredProviders<T, CONTEXT, NumberRuleBuilder<T, CONTEXT>>,
    NumberProviders<T, CONTEXT, NumberRuleBuilder<T, CONTEXT>>
    where T : Number, T : Comparable<T> {

    /**
     * Returns a new instance with the same T and CONTEXT.
     */
    override fun createBuilder() = NumberRuleBuilder<T, CONTEXT>()
}
