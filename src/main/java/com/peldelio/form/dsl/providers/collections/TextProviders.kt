/*
 * Bundles the String-specific providers into one interface, so a text builder that implements it
 * gains the not-empty, length, email, phone and regex steps together. Each of these providers
 * takes only CONTEXT because the value type is fixed to String.
 */
package com.peldelio.form.dsl.providers.collections

import com.peldelio.form.dsl.base.RuleBuilder
import com.peldelio.form.dsl.providers.text.EmailProvider
import com.peldelio.form.dsl.providers.text.MaxLengthProvider
import com.peldelio.form.dsl.providers.text.MinLengthProvider
import com.peldelio.form.dsl.providers.text.NotEmptyProvider
import com.peldelio.form.dsl.providers.text.PhoneProvider
import com.peldelio.form.dsl.providers.text.RegexProvider

interface TextProviders<CONTEXT, BUILDER : RuleBuilder<String, CONTEXT>> :
    NotEmptyProvider<CONTEXT>,
    MinLengthProvider<CONTEXT>,
    MaxLengthProvider<CONTEXT>,
    EmailProvider<CONTEXT>,
    PhoneProvider<CONTEXT>,
    RegexProvider<CONTEXT>
