/*
 * Acts as one function object whose integer kind selects the branch that runs. Kinds 0 and 1 look
 * up a serializer for a KClass. Kind 2 rebuilds many fields of a CheckoutStateHolder's state: for
 * each field it creates a builder, runs another instance (or a CheckoutFormLambda2 or
 * HttpClientConfigurator) on that builder, and stores the built value. Most other kinds either
 * configure the builder they receive or test a FieldRuleHolder and return a Boolean, and they
 * often pair with each other as condition and block.
 */
package app.forms

import app.checkout2.AccountType
import app.checkout2.CheckoutFormLambda2
import app.checkout2.CheckoutStateHolder
import app.checkout2.FieldRuleHolder
import app.checkout2.HttpClientConfigurator
import app.flow.collect.FunctionDispatcher
import builtins.nullable
import conditional.applyIf
import constraints.FieldRule
import kotlin.reflect.KClass
import kotlin.text.g_2
import platform.isInterface
import rules.ConditionBuilder
import rules.ConsentBuilder
import rules.RuleBuilder
import serializers.serializerOrNull
import validation.Evaluator

/**
 * Shared function object; [kind] selects which serializer lookup or form-rule block runs.
 */
class ExcursionsViewModel(
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Every branch casts param without checking it, so an argument of the wrong type throws
     * ClassCastException. Builder branches return Unit, predicate branches return Boolean, and
     * kinds 0 and 1 return a serializer or null.
     */
    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> {
            val kClass = param as KClass<*>
            // When no serializer is found, only an interface gets an ArrayClassSerializer
            // fallback; a non-interface class without one yields null.
            kClass.serializerOrNull() ?: if (kClass.isInterface()) ArrayClassSerializer(kClass) else null
        }
        // Runs the same lookup as kind 0, then applies nullable through a safe call, so a missing
        // serializer still yields null rather than a wrapped value.
        1 -> {
            val kClass = param as KClass<*>
            (kClass.serializerOrNull() ?: if (kClass.isInterface()) ArrayClassSerializer(kClass) else null)?.nullable
        }
        2 -> {
            val holder = param as CheckoutStateHolder
            // Each line reassigns holder.state to a copy with one field replaced, so later copies
            // keep the earlier fields. The field's configuring kind is given inline; for example,
            // commonAddressLine1 is configured by kind 13.
            holder.state = holder.state.copy(commonAddressLine1 = RuleBuilder(5).also { ExcursionsViewModel(13).invoke(it) }.build())
            holder.state = holder.state.copy(commonAddressLine2 = RuleBuilder(5).also { ExcursionsViewModel(5).invoke(it) }.build())
            holder.state = holder.state.copy(commonAddressLine3 = ConditionBuilder(5).also { ExcursionsViewModel(9).invoke(it) }.build())
            holder.state = holder.state.copy(commonZipCode = RuleBuilder(5).also { ExcursionsViewModel(10).invoke(it) }.build())
            holder.state = holder.state.copy(commonCity = RuleBuilder(5).also { ExcursionsViewModel(11).invoke(it) }.build())
            holder.state = holder.state.copy(personFirstname = RuleBuilder(5).also { ExcursionsViewModel(12).invoke(it) }.build())
            holder.state = holder.state.copy(personLastname = RuleBuilder(5).also { ExcursionsViewModel(14).invoke(it) }.build())
            holder.state = holder.state.copy(companyName = RuleBuilder(5).also { ExcursionsViewModel(15).invoke(it) }.build())
            holder.state = holder.state.copy(companyVat = RuleBuilder(5).also { ExcursionsViewModel(16).invoke(it) }.build())
            holder.state = holder.state.copy(companyDepartment = RuleBuilder(5).also { ExcursionsViewModel(17).invoke(it) }.build())
            holder.state = holder.state.copy(companyContactFirstname = RuleBuilder(5).also { ExcursionsViewModel(24).invoke(it) }.build())
            holder.state = holder.state.copy(shippingCountry = RuleBuilder(5).also { CheckoutFormLambda2(5).invoke(it) }.build())
            holder.state = holder.state.copy(marketingConsent = RuleBuilder(5).also { CheckoutFormLambda2(16).invoke(it) }.build())
            holder.state = holder.state.copy(customerType = RuleBuilder(5).also { CheckoutFormLambda2(25).invoke(it) }.build())
            holder.state = holder.state.copy(personBirthday = RuleBuilder(5).also { CheckoutFormLambda2(28).invoke(it) }.build())
            holder.state = holder.state.copy(companyContactSalutation = RuleBuilder(5).also { CheckoutFormLambda2(29).invoke(it) }.build())
            holder.state = holder.state.copy(companyContactEmail = RuleBuilder(5).also { HttpClientConfigurator(0).invoke(it) }.build())
            holder.state = holder.state.copy(differentShipping = RuleBuilder(5).also { HttpClientConfigurator(1).invoke(it) }.build())
            holder.state = holder.state.copy(shippingAddressLine2 = RuleBuilder(5).also { ExcursionsViewModel(3).invoke(it) }.build())
            holder.state = holder.state.copy(shippingAddressLine3 = ConditionBuilder(5).also { ExcursionsViewModel(4).invoke(it) }.build())
            holder.state = holder.state.copy(shippingZipCode = RuleBuilder(5).also { ExcursionsViewModel(6).invoke(it) }.build())
            holder.state = holder.state.copy(shippingCity = RuleBuilder(5).also { ExcursionsViewModel(7).invoke(it) }.build())
            holder.state = holder.state.copy(termsConsent = ConsentBuilder(5).also { ExcursionsViewModel(8).invoke(it) }.build())
            Unit
        }
        3 -> {
            val b = param as RuleBuilder
            b.onCondition(CheckoutFormLambda2(10), CheckoutFormLambda2(11))
            Unit
        }
        4 -> {
            val b = param as ConditionBuilder
            // Pairs kind 18, which reads shippingEnabled, with kind 19, which adds the length and
            // offset constraint.
            b.applyIf(ExcursionsViewModel(18), ExcursionsViewModel(19))
            Unit
        }
        5 -> {
            // Kinds 5, 10, 11, 13 and 26 all pass the builder to g_2.C with a label and two
            // numbers; the zip code, city and applyIf calls pass 2 where the address lines pass 1.
            g_2.C(param as RuleBuilder, "\$this\$commonAddressLine2", 1, 100)
            Unit
        }
        6 -> {
            val b = param as RuleBuilder
            b.onCondition(CheckoutFormLambda2(1), CheckoutFormLambda2(2))
            Unit
        }
        7 -> {
            val b = param as RuleBuilder
            b.onCondition(CheckoutFormLambda2(23), CheckoutFormLambda2(24))
            Unit
        }
        8 -> {
            val b = param as ConsentBuilder
            // The consent builder receives a single FieldRule(0) constraint.
            b.addConstraint(FieldRule(0))
            Unit
        }
        9 -> {
            val b = param as ConditionBuilder
            // Configures a separate RuleBuilder and adds its built result, wrapped in an
            // Evaluator, as a constraint; kind 19 repeats these steps with an addFinish call
            // first.
            val bb = RuleBuilder(5)
            bb.addLength(1)
            bb.addOffset(100)
            b.addConstraint(Evaluator(bb.build()))
            Unit
        }
        10 -> {
            g_2.C(param as RuleBuilder, "\$this\$commonZipCode", 2, 100)
            Unit
        }
        11 -> {
            g_2.C(param as RuleBuilder, "\$this\$commonCity", 2, 100)
            Unit
        }
        12 -> {
            val b = param as RuleBuilder
            // Pairs the else branch (kind 29, the PRIVATE customer check) with
            // CheckoutFormLambda2(0).
            b.onCondition(ExcursionsViewModel(29), CheckoutFormLambda2(0))
            Unit
        }
        13 -> {
            g_2.C(param as RuleBuilder, "\$this\$commonAddressLine1", 1, 100)
            Unit
        }
        14 -> {
            val b = param as RuleBuilder
            b.onCondition(CheckoutFormLambda2(17), CheckoutFormLambda2(18))
            Unit
        }
        15 -> {
            val b = param as RuleBuilder
            // Pairs kind 25, the BUSINESS customer check, with kind 26; kind 24 makes the same
            // pairing with kinds 27 and 28.
            b.onCondition(ExcursionsViewModel(25), ExcursionsViewModel(26))
            Unit
        }
        16 -> {
            val b = param as RuleBuilder
            b.onCondition(CheckoutFormLambda2(6), CheckoutFormLambda2(7))
            Unit
        }
        17 -> {
            val b = param as RuleBuilder
            b.onCondition(CheckoutFormLambda2(12), CheckoutFormLambda2(13))
            Unit
        }
        // Kinds 18, 20 and 22 have identical bodies that return shippingEnabled.
        18 -> { val fh = param as FieldRuleHolder; fh.shippingEnabled }
        19 -> {
            val b = param as ConditionBuilder
            val bb = RuleBuilder(5)
            bb.addFinish()
            bb.addLength(1)
            bb.addOffset(100)
            b.addConstraint(Evaluator(bb.build()))
            Unit
        }
        20 -> { val fh = param as FieldRuleHolder; fh.shippingEnabled }
        21 -> {
            val b = param as RuleBuilder
            // Kinds 21, 23 and 28 have the same shape, differing only in the FunctionDispatcher
            // kind (19, 18 or 15): addFinish, that rule, length 2 and offset 100.
            b.addFinish()
            b.addRule(FunctionDispatcher(19))
            b.addLength(2)
            b.addOffset(100)
            Unit
        }
        22 -> { val fh = param as FieldRuleHolder; fh.shippingEnabled }
        23 -> {
            val b = param as RuleBuilder
            b.addFinish()
            b.addRule(FunctionDispatcher(18))
            b.addLength(2)
            b.addOffset(100)
            Unit
        }
        24 -> {
            val b = param as RuleBuilder
            b.onCondition(ExcursionsViewModel(27), ExcursionsViewModel(28))
            Unit
        }
        25 -> { val fh = param as FieldRuleHolder; fh.customerType == AccountType.BUSINESS }
        26 -> {
            g_2.C(param as RuleBuilder, "\$this\$applyIf", 2, 100)
            Unit
        }
        27 -> { val fh = param as FieldRuleHolder; fh.customerType == AccountType.BUSINESS }
        28 -> {
            val b = param as RuleBuilder
            b.addFinish()
            b.addRule(FunctionDispatcher(15))
            b.addLength(2)
            b.addOffset(100)
            Unit
        }
        else -> { val fh = param as FieldRuleHolder; fh.customerType == AccountType.PRIVATE }
    }
}
