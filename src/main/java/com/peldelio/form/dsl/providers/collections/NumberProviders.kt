/*
 * Bundles the greater-than and smaller-than providers for types that are both Numbers and
 * comparable with themselves, as the where clause requires.
 */
package com.peldelio.form.dsl.providers.collections

import com.peldelio.form.dsl.base.RuleBuilder
import com.peldelio.form.dsl.providers.numbers.GreaterThanProvider
import com.peldelio.form.dsl.providers.numbers.SmallerThanProvider

interface NumberProviders<T, CONTEXT, BUILDER: RuleBuilder<T, CONTEXT>>: GreaterThanProvider<T, CONTEXT>, SmallerThanProvider<T, CONTEXT>
        where T: Number, T: Comparable<T>
