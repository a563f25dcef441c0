/*
 * Adds a GreaterThanRule with a fixed bound, for values that are numbers comparable to their own
 * type.
 */
package com.peldelio.form.dsl.providers.numbers

import com.peldelio.form.dsl.base.RuleAdder
import com.peldelio.form.validation.rules.numbers.GreaterThanRule

interface GreaterThanProvider<T, CONTEXT> : RuleAdder<T, CONTEXT> where T : Number, T : Comparable<T> {
    fun greaterThan(value: T) {
        addRole(GreaterThanRule(value))
    }
}
