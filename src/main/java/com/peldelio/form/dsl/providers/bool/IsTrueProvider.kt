/*
 * Lets any rule adder for Boolean values register a check that the value is true.
 */
package com.peldelio.form.dsl.providers.bool

import com.peldelio.form.dsl.base.RuleAdder
import com.peldelio.form.validation.rules.bool.IsTrueRule

interface IsTrueProvider<CONTEXT> : RuleAdder<Boolean, CONTEXT> {
    /**
     * Each call appends a new IsTrueRule through addRole, so calling it twice adds two rules.
     */
    fun isTrue() {
        addRole(IsTrueRule())
    }
}
