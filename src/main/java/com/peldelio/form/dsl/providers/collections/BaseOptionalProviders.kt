/*
 * Gathers the general providers for values that may be absent into one interface. Only
 * NotNullProvider receives BUILDER_REQ, so it can hand back a different builder type than
 * ConditionalProvider, which works with BUILDER.
 */
package com.peldelio.form.dsl.providers.collections

import com.peldelio.form.dsl.base.RuleBuilder
import com.peldelio.form.dsl.providers.common.ConditionalProvider
import com.peldelio.form.dsl.providers.common.CustomRuleProvider
import com.peldelio.form.dsl.providers.common.DifferentProvider
import com.peldelio.form.dsl.providers.common.EqualProvider
import com.peldelio.form.dsl.providers.common.NotNullProvider

interface BaseOptionalProviders<TYPE, CONTEXT, BUILDER : RuleBuilder<TYPE, CONTEXT>, BUILDER_REQ: RuleBuilder<TYPE, CONTEXT>> :
    ConditionalProvider<TYPE, CONTEXT, BUILDER>,
    NotNullProvider<TYPE, CONTEXT, BUILDER_REQ>,
    EqualProvider<TYPE, CONTEXT>,
    DifferentProvider<TYPE, CONTEXT>,
    CustomRuleProvider<TYPE, CONTEXT>
