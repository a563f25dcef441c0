/*
 * Optional String rule builder: RulesContainer plus BaseOptionalProviders, with TextRuleBuilder as
 * its required counterpart.
 */
package com.peldelio.form.dsl

import com.peldelio.form.dsl.base.RulesContainer
import com.peldelio.form.dsl.providers.collections.BaseOptionalProviders

class TextOptionalRuleBuilder<CONTEXT> :
    RulesContainer<String, CONTEXT>(),
    BaseOptionalProviders<String, CONTEXT, TextOptionalRuleBuilder<CONTEXT>, TextRuleBuilder<CONTEXT>> {
    override fun createBuilder(): TextOptionalRuleBuilder<CONTEXT> = TextOptionalRuleBuilder()
    /**
     * Switches to TextRuleBuilder, which adds TextProviders to the base required providers.
     */
    override fun createRequiredBuilder(): TextRuleBuilder<CONTEXT> = TextRuleBuilder()
}
