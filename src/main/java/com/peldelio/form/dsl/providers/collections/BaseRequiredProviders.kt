/*
 * Gathers the same general providers as the optional set except NotNullProvider, so builders for
 * required values offer no not-null step and need just one builder type.
 */
package com.peldelio.form.dsl.providers.collections

import com.peldelio.form.dsl.base.RuleBuilder
import com.peldelio.form.dsl.providers.common.ConditionalProvider
import com.peldelio.form.dsl.providers.common.CustomRuleProvider
import com.peldelio.form.dsl.providers.common.DifferentProvider
import com.peldelio.form.dsl.providers.common.EqualProvider

interface BaseRequiredProviders<TYPE, CONTEXT, BUILDER : RuleBuilder<TYPE, CONTEXT>> :
    ConditionalProvider<TYPE, CONTEXT, BUILDER>,
    EqualProvider<TYPE, CONTEXT>,
    DifferentProvider<TYPE, CONTEXT>,
    CustomRuleProvider<TYPE, CONTEXT>
