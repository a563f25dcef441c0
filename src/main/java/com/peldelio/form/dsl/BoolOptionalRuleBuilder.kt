/*
 * Optional Boolean rule builder: RulesContainer plus BaseOptionalProviders, with BoolRuleBuilder
 * as its required counterpart.
 */
package com.peldelio.form.dsl

import com.peldelio.form.dsl.base.RulesContainer
import com.peldelio.form.dsl.providers.collections.BaseOptionalProviders

class BoolOptionalRuleBuilder<CONTEXT> :
    RulesContainer<Boolean, CONTEXT>(),
    BaseOptionalProviders<Boolean, CONTEXT, BoolOptionalRuleBuilder<CONTEXT>, BoolRuleBuilder<CONTEXT>> {

    override fun createBuilder(): BoolOptionalRuleBuilder<CONTEXT> = BoolOptionalRuleBuilder()
    /**
     * Switches to BoolRuleBuilder, which adds BoolProviders to the base required providers.
     */
    override fun createRequiredBuilder(): BoolRuleBuilder<CONTEXT> = BoolRuleBuilder()
}
