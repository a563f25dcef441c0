/*
 * Required Boolean rule builder that adds BoolProviders to the base required providers, both
 * parameterized with BoolRuleBuilder itself.
 */
package com.peldelio.form.dsl

import com.peldelio.form.dsl.base.RulesContainer
import com.peldelio.form.dsl.providers.collections.BaseRequiredProviders
import com.peldelio.form.dsl.providers.collections.BoolProviders

@Suppress("detekt.all")
class BoolRuleBuilder<CONTEXT> :
    RulesContainer<Boolean, CONTEXT>(),
    BaseRequiredProviders<Boolean, CONTEXT, BoolRuleBuilder<CONTEXT>>,
    BoolProviders<CONTEXT, BoolRuleBuilder<CONTEXT>> {

    /**
     * Returns a new instance on each call.
     */
    override fun createBuilder() = BoolRuleBuilder<CONTEXT>()
}
