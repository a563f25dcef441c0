/*
 * Wraps an evaluator so it runs only when the condition holds for the context, not the value, and
 * otherwise yields NoResult.
 */
package rules2

import evaluation.Evaluator
import validation.NoResult
import validation.RuleResult
import validation.ValidationRule

class ConditionalRule(
    private val condition: (Any?) -> Boolean,
    private val rule: Evaluator
) : ValidationRule {

    override fun evaluate(value: Any?, context: Any): RuleResult<out Any?> =
        if (condition(context)) rule.evaluate(value, context) else NoResult
}
