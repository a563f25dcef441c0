/*
 * Required-value builder for any TYPE: RulesContainer plus BaseRequiredProviders, with no
 * type-specific provider set.
 */
package com.peldelio.form.dsl

import com.peldelio.form.dsl.base.RulesContainer
import com.peldelio.form.dsl.providers.collections.BaseRequiredProviders

class ArbitraryRuleBuilder<TYPE, CONTEXT> :
    RulesContainer<TYPE, CONTEXT>(),
    BaseRequiredProviders<TYPE, CONTEXT, ArbitraryRuleBuilder<TYPE, CONTEXT>> {

    /**
     * Returns a new instance on each call.
     */
    override fun createBuilder() = ArbitraryRuleBuilder<TYPE, CONTEXT>()
}
