/*
 * Maps an integer kind to one function body. Predicate kinds cast the input to CheckoutForm and
 * return a Boolean. Builder kinds cast it to RuleBuilder, add length, offset, check, rule or
 * finish steps and return Unit. Several builder kinds nest further work by passing a new
 * CheckoutFormLambda2 predicate and body to applyIf, so one kind can fan out into a chain of
 * instances; for example, 16 pairs 19 with 20, and 20 pairs 26 with 27. An input of the wrong type
 * throws ClassCastException.
 */
package app.checkout2

import app.flow.collect.FunctionDispatcher
import app.forms.FormRuleLambda
import evaluation.Evaluator
import fieldrules.FieldRule
import kotlin.text.g_2
import rules.RuleBuilder

// Checkout form rule lambdas, selected by kind.
class CheckoutFormLambda2(private val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind not matched below, including negative ones, falls to the else branch, which expects
     * a RuleBuilder.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            17 -> {
                val form = input as CheckoutForm
                form.customerType == AccountType.PRIVATE
            }
            16 -> {
                val builder = input as RuleBuilder
                // Kind 19 only checks for a BUSINESS customer, while kind 20 nests another applyIf
                // whose predicate, kind 26, needs a non-empty companyContactPosition before kind
                // 27 adds length 2 and offset 100.
                builder.applyIf(CheckoutFormLambda2(19), CheckoutFormLambda2(20))
                Unit
            }
            15 -> {
                g_2.C(input as RuleBuilder, "\$this\$applyIf", 1, 100)
                Unit
            }
            14 -> {
                val form = input as CheckoutForm
                // Kinds 14, 10, 23 and 1 return the same differentShipping flag, so any of them
                // works as this predicate.
                form.differentShipping
            }
            13 -> {
                val builder = input as RuleBuilder
                builder.addLength(1)
                builder.addOffset(100)
                Unit
            }
            12 -> {
                val form = input as CheckoutForm
                // A BUSINESS customer with an empty companyName yields false; only a name of at
                // least one character passes.
                form.customerType == AccountType.BUSINESS && form.companyName.length > 0
            }
            11 -> {
                g_2.C(input as RuleBuilder, "\$this\$applyIf", 1, 100)
                Unit
            }
            10 -> {
                val form = input as CheckoutForm
                form.differentShipping
            }
            9 -> {
                val builder = input as RuleBuilder
                builder.addLength(1)
                builder.addOffset(100)
                // Adds the same length and offset as kind 13, plus a FieldRule(3) check; kind 25
                // reaches it through the predicate of kind 8.
                builder.addCheck(FieldRule(3))
                Unit
            }
            8 -> {
                val form = input as CheckoutForm
                form.customerType == AccountType.BUSINESS && form.companyContactEmail.length > 0
            }
            7 -> {
                val builder = input as RuleBuilder
                builder.addLength(2)
                builder.addOffset(100)
                Unit
            }
            6 -> {
                val form = input as CheckoutForm
                form.customerType == AccountType.BUSINESS && form.companyVat.length > 0
            }
            5 -> {
                val builder = input as RuleBuilder
                // Kind 21 requires a BUSINESS customer, then kind 22 adds a finish step, a
                // FunctionDispatcher(16) rule, length 2 and offset 100.
                builder.applyIf(CheckoutFormLambda2(21), CheckoutFormLambda2(22))
                Unit
            }
            4 -> {
                val builder = input as RuleBuilder
                builder.addLength(1)
                builder.addOffset(100)
                // Reached through kind 28 once kind 3 sees a BUSINESS customer with a non-empty
                // companyContactPhone.
                builder.addCheck(Evaluator())
                Unit
            }
            3 -> {
                val form = input as CheckoutForm
                form.customerType == AccountType.BUSINESS && form.companyContactPhone.length > 0
            }
            2 -> {
                g_2.C(input as RuleBuilder, "\$this\$applyIf", 2, 100)
                Unit
            }
            1 -> {
                val form = input as CheckoutForm
                form.differentShipping
            }
            0 -> {
                val builder = input as RuleBuilder
                // addFinish comes before addRule here, as in kinds 18 and 22; the three differ
                // only in the FunctionDispatcher kind (17, 20, 16).
                builder.addFinish()
                builder.addRule(FunctionDispatcher(17))
                builder.addLength(2)
                builder.addOffset(100)
                Unit
            }
            21 -> {
                val form = input as CheckoutForm
                form.customerType == AccountType.BUSINESS
            }
            20 -> {
                val builder = input as RuleBuilder
                builder.applyIf(CheckoutFormLambda2(26), CheckoutFormLambda2(27))
                Unit
            }
            19 -> {
                val form = input as CheckoutForm
                form.customerType == AccountType.BUSINESS
            }
            18 -> {
                val builder = input as RuleBuilder
                builder.addFinish()
                builder.addRule(FunctionDispatcher(20))
                builder.addLength(2)
                builder.addOffset(100)
                Unit
            }
            27 -> {
                val builder = input as RuleBuilder
                builder.addLength(2)
                builder.addOffset(100)
                Unit
            }
            26 -> {
                val form = input as CheckoutForm
                // Used only as the predicate nested inside kind 20, which kind 16 pairs with the
                // BUSINESS check of kind 19.
                form.companyContactPosition.length > 0
            }
            25 -> {
                val builder = input as RuleBuilder
                builder.applyIf(CheckoutFormLambda2(8), CheckoutFormLambda2(9))
                Unit
            }
            24 -> {
                g_2.C(input as RuleBuilder, "\$this\$applyIf", 2, 100)
                Unit
            }
            23 -> {
                val form = input as CheckoutForm
                form.differentShipping
            }
            22 -> {
                val builder = input as RuleBuilder
                builder.addFinish()
                builder.addRule(FunctionDispatcher(16))
                builder.addLength(2)
                builder.addOffset(100)
                Unit
            }
            28 -> {
                val builder = input as RuleBuilder
                builder.applyIf(CheckoutFormLambda2(3), CheckoutFormLambda2(4))
                Unit
            }
            else -> {
                // Delegates to FormRuleLambda kinds 22 and 23, so kinds outside 0 to 28 still add
                // a rule step.
                val builder = input as RuleBuilder
                builder.applyIf(FormRuleLambda(22), FormRuleLambda(23))
                Unit
            }
        }
    }
}
