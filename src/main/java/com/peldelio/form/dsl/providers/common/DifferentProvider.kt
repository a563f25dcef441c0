/*
 * Adds a DifferentRule holding a value that is fixed when the rules are declared.
 */
package com.peldelio.form.dsl.providers.common

import com.peldelio.form.dsl.base.RuleAdder
import com.peldelio.form.validation.rules.common.DifferentRule

interface DifferentProvider<TYPE, CONTEXT> : RuleAdder<TYPE, CONTEXT> {
    fun different(otherValue: TYPE) {
        addRole(DifferentRule(otherValue))
    }
}
