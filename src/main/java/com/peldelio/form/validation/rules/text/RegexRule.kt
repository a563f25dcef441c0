/*
 * Checks a string against a regular expression supplied by the caller. An invalid pattern throws
 * from Pattern.compile when the rule is built, not during validation.
 */
package com.peldelio.form.validation.rules.text

import com.peldelio.form.validation.ValidationResult
import com.peldelio.form.validation.ValidationRule
import com.peldelio.form.validation.errors.RegexMatchError
import java.util.regex.Pattern

class RegexRule<C>(regex: String) : ValidationRule<String, C> {

    private val pattern: Pattern = Pattern.compile(regex)

    override fun validate(
        value: String,
        context: C
    ): ValidationResult {
        // The whole value must match, not a substring: with pattern [0-9]+, "a1" fails. The error
        // carries no details.
        return if (pattern.matcher(value).matches()) ValidationResult.Success
        else ValidationResult.Error(RegexMatchError)
    }
}
