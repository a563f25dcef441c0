/*
 * Gives String rule builders a notEmpty call, with each call adding a fresh NotEmptyRule.
 */
package com.peldelio.form.dsl.providers.text

import com.peldelio.form.dsl.base.RuleAdder
import com.peldelio.form.validation.rules.text.NotEmptyRule

interface NotEmptyProvider<CONTEXT> : RuleAdder<String, CONTEXT> {
    fun notEmpty() {
        addRole(NotEmptyRule())
    }
}
