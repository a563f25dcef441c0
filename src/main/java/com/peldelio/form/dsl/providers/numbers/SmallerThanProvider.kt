/*
 * Adds a SmallerThanRule with a fixed bound, for values that are numbers comparable to their own
 * type.
 */
package com.peldelio.form.dsl.providers.numbers

import com.peldelio.form.dsl.base.RuleAdder
import com.peldelio.form.validation.rules.numbers.SmallerThanRule

interface SmallerThanProvider<T, CONTEXT> : RuleAdder<T, CONTEXT> where T : Number, T : Comparable<T> {
    fun smallerThan(value: T) {
        addRole(SmallerThanRule(value))
    }
}
