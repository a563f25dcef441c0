/*
 * Adds a RegexRule to rules for String values, built from the given pattern string.
 */
package com.peldelio.form.dsl.providers.text

import com.peldelio.form.dsl.base.RuleAdder
import com.peldelio.form.validation.rules.text.RegexRule

interface RegexProvider<CONTEXT> : RuleAdder<String, CONTEXT> {
    fun regex(regex: String) {
        addRole(RegexRule(regex))
    }
}
