/*
 * Adds an EqualsRule holding a value that is fixed when the rules are declared.
 */
package com.peldelio.form.dsl.providers.common

import com.peldelio.form.dsl.base.RuleAdder
import com.peldelio.form.validation.rules.common.EqualsRule

interface EqualProvider<TYPE, CONTEXT> : RuleAdder<TYPE, CONTEXT> {
    fun equal(otherValue: TYPE) {
        addRole(EqualsRule(otherValue))
    }
}
