/*
 * Adds a MinLengthRule to rules for String values, passing the given length to it unchanged.
 */
package com.peldelio.form.dsl.providers.text

import com.peldelio.form.dsl.base.RuleAdder
import com.peldelio.form.validation.rules.text.MinLengthRule

interface MinLengthProvider<CONTEXT> : RuleAdder<String, CONTEXT> {
    fun minLength(length: Int) {
        addRole(MinLengthRule(length))
    }
}
