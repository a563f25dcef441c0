/*
 * Bundles the Boolean-specific providers, which here is only the true check added through addRole.
 */
package com.peldelio.form.dsl.providers.collections

import com.peldelio.form.dsl.base.RuleBuilder
import com.peldelio.form.dsl.providers.bool.IsTrueProvider

interface BoolProviders<CONTEXT, BUILDER: RuleBuilder<Boolean, CONTEXT>>: IsTrueProvider<CONTEXT>
