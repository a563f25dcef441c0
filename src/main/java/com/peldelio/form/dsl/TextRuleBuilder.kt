/*
 * Required String rule builder that adds TextProviders to the base required providers, both
 * parameterized with TextRuleBuilder itself.
 */
package com.peldelio.form.dsl

import com.peldelio.form.dsl.base.RulesContainer
import com.peldelio.form.dsl.providers.collections.BaseRequiredProviders
import com.peldelio.form.dsl.providers.collections.TextProviders

@Suppress("detekt.all")
class TextRuleBuilder<CONTEXT> :
    RulesContainer<String, CONTEXT>(),
    BaseRequiredProviders<String, CONTEXT, TextRuleBuilder<CONTEXT>>,
    TextProviders<CONTEXT, TextRuleBuilder<CONTEXT>> {

    /**
     * Returns a new instance on each call.
     */
    override fun createBuilder() = TextRuleBuilder<CONTEXT>()
}
