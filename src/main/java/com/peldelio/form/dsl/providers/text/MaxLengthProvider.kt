/*
 * Adds a MaxLengthRule to rules for String values, passing the given length to it unchanged.
 */
package com.peldelio.form.dsl.providers.text

import com.peldelio.form.dsl.base.RuleAdder
import com.peldelio.form.validation.rules.text.MaxLengthRule

interface MaxLengthProvider<CONTEXT> : RuleAdder<String, CONTEXT> {
    fun maxLength(length: Int) {
        addRole(MaxLengthRule(length))
    }
}
