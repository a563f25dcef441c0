/*
 * Optional-value builder for any TYPE, pairing RulesContainer with BaseOptionalProviders;
 * ArbitraryRuleBuilder is its required counterpart.
 */
package com.peldelio.form.dsl

import com.peldelio.form.dsl.base.RulesContainer
import com.peldelio.form.dsl.providers.collections.BaseOptionalProviders

open class ArbitraryOptionalRuleBuilder<TYPE, CONTEXT> :
    RulesContainer<TYPE, CONTEXT>(),
    BaseOptionalProviders<TYPE, CONTEXT, ArbitraryOptionalRuleBuilder<TYPE, CONTEXT>, ArbitraryRuleBuilder<TYPE, CONTEXT>> {
    /**
     * This class is open, so a subclass still gets this base type here unless it overrides the
     * method.
     */
    override fun createBuilder(): ArbitraryOptionalRuleBuilder<TYPE, CONTEXT> = ArbitraryOptionalRuleBuilder()
    override fun createRequiredBuilder(): ArbitraryRuleBuilder<TYPE, CONTEXT> = ArbitraryRuleBuilder()
}
