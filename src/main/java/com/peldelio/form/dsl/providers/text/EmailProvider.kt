/*
 * Gives String rule builders an email call that adds a new EmailRule each time.
 */
package com.peldelio.form.dsl.providers.text

import com.peldelio.form.dsl.base.RuleAdder
import com.peldelio.form.validation.rules.text.EmailRule

interface EmailProvider<CONTEXT> : RuleAdder<String, CONTEXT> {
    fun email() {
        addRole(EmailRule())
    }
}
