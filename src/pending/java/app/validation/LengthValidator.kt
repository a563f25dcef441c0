/*
 * Checks a string value's length against a fixed limit. It returns NoResult on success, or a
 * ValidationFailure carrying the limit.
 */
package app.validation

import errors.MaxLengthError
import errors.MinLengthError
import rules.NoResult
import rules.RuleResult
import rules.ValidationFailure
import rules.ValidationRule

// Mode 0 checks a maximum length, any other mode a minimum length.
class LengthValidator(
    val lengthLimit: Int,
    val mode: Int,
) : ValidationRule {
    /**
     * Both bounds are inclusive, so with a limit of 5, a length of 5 passes in either mode. The
     * value must be a String or the cast throws, and context is unused.
     */
    override fun validate(value: Any, context: Any): RuleResult = when (mode) {
        0 -> if ((value as String).length <= lengthLimit) {
            NoResult
        } else {
            ValidationFailure(MaxLengthError(lengthLimit))
        }

        else -> if ((value as String).length >= lengthLimit) {
            NoResult
        } else {
            ValidationFailure(MinLengthError(lengthLimit))
        }
    }
}
