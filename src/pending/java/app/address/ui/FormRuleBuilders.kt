/*
 * Holds many small form-building functions in one function object, picked by kind. Each kind casts
 * its single argument to the type it expects, so an argument of another type makes the cast fail.
 * Kinds 0 and 1 transform address field data for AddressFieldFlows. Kind 3 assembles the form's
 * full rule set by running other kinds against fresh builders. Kinds 4 to 18 are those per-field
 * rule builders and predicates. The remaining kinds throw, do nothing beyond the cast, or return a
 * RawText.
 */
package app.address.ui

import app.flow.collect.CombiningFlow
import app.flow.collect.StateFlowValues
import elements.FormElement
import entries.ZipCodeEntry
import evaluation.Evaluator
import fieldrules.FieldRule
import app.flow.transition.FieldFlow
import flowutil.CacheFileResolver
import kotlinx.coroutines.flow.Flow
import app.card.model.AgeGroup
import org.joda.time.LocalDate
import org.joda.time.base.AbstractPartial
import app.registration.FormAction
import registration.FormRuleSet
import app.registration.RegisterCardFormValidationRules
import app.registration.RegisterUiHolder
import errors.ExcursionRequestA
import errors.ExcursionRequestB
import rulebase.RuleBuilder
import app.cart.ui.ProductItemViews
import rules.AssignmentRuleBuilder
import rules.ConditionRuleBuilder
import rules.RuleSetBuilder
import rules.ToggleRuleBuilder
import app.payment.ui.PaymentSheetUi
import app.financial.FinancialUiState
import app.content.RawText

public final class FormRuleBuilders(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Filters a map down to entries whose ZipCodeEntry is valid. LinkedHashMap keeps
                // the input order, so {a: valid, b: invalid, c: valid} becomes {a, c}. An empty
                // map yields an empty map.
                val zipMap = p1 as Map<*, *>
                val validMap = LinkedHashMap<Any?, Any?>()
                for ((k, v) in zipMap) {
                    val entry = v as ZipCodeEntry
                    if (entry.isValid) {
                        validMap[k] = v
                    }
                }
                return validMap
            }
            1 -> {
                // Collects each element's fieldsFlow. An empty list gets a state flow of an empty
                // list, because CombiningFlow is only built from at least one flow. The returned
                // FieldFlow pairs StateFlowValues over the same flows with that combined flow.
                val elementsList = p1 as List<*>
                val filterFlows = elementsList.map { (it as FormElement).fieldsFlow() }
                val combinedFilterFlows: Flow<*> = if (filterFlows.isEmpty()) {
                    CacheFileResolver.stateFlowOf(emptyList<List<Any?>>().toList().flatten())
                } else {
                    val flowArray = filterFlows.toList().toTypedArray()
                    CombiningFlow(flowArray, 16)
                }
                val validatedElementsFlow = StateFlowValues(14, filterFlows)
                return FieldFlow(validatedElementsFlow, combinedFilterFlows)
            }
            2 -> {
                // Every call throws IllegalStateException once the cast succeeds, so any caller
                // that routes FinancialUiState here fails.
                p1 as FinancialUiState
                throw IllegalStateException("`InlineSignUpViewState` updates should not be received by `FormController`!")
            }
            3 -> {
                // Builds each field's rules and stores them in the form's rule set
                val bindingFlow = p1 as RegisterUiHolder

                val firstnameRules = FormRuleBuilders(10)
                val rules1 = bindingFlow.rules
                val builder1: RuleBuilder = RuleSetBuilder(5)
                firstnameRules.invoke(builder1)
                bindingFlow.rules = FormRuleSet.copy(rules1, builder1.build(), null, null, null, null, null, null, null, null, null, null, 65531)

                val lastnameRules = FormRuleBuilders(12)
                val rules2 = bindingFlow.rules
                val builder2: RuleBuilder = RuleSetBuilder(5)
                lastnameRules.invoke(builder2)
                bindingFlow.rules = FormRuleSet.copy(rules2, null, builder2.build(), null, null, null, null, null, null, null, null, null, 65527)

                val birthdayRules = FormRuleBuilders(13)
                val rules3 = bindingFlow.rules
                val builder3: RuleBuilder = AssignmentRuleBuilder(5)
                birthdayRules.invoke(builder3)
                bindingFlow.rules = FormRuleSet.copy(rules3, null, null, null, builder3.build(), null, null, null, null, null, null, null, 65503)

                val emailRules = FormRuleBuilders(14)
                val rules4 = bindingFlow.rules
                val builder4: RuleBuilder = RuleSetBuilder(5)
                emailRules.invoke(builder4)
                bindingFlow.rules = FormRuleSet.copy(rules4, null, null, builder4.build(), null, null, null, null, null, null, null, null, 65519)

                val addressLine1Rules = FormRuleBuilders(15)
                val rules5 = bindingFlow.rules
                val builder5: RuleBuilder = RuleSetBuilder(5)
                addressLine1Rules.invoke(builder5)
                bindingFlow.rules = FormRuleSet.copy(rules5, null, null, null, null, builder5.build(), null, null, null, null, null, null, 65471)

                val addressLine2Rules = FormRuleBuilders(16)
                val rules6 = bindingFlow.rules
                val builder6: RuleBuilder = RuleSetBuilder(5)
                addressLine2Rules.invoke(builder6)
                bindingFlow.rules = FormRuleSet.copy(rules6, null, null, null, null, null, builder6.build(), null, null, null, null, null, 65407)

                val addressLine3Rules = FormRuleBuilders(17)
                val rules7 = bindingFlow.rules
                val builder7: RuleBuilder = ConditionRuleBuilder(5)
                addressLine3Rules.invoke(builder7)
                bindingFlow.rules = FormRuleSet.copy(rules7, null, null, null, null, null, null, builder7.build(), null, null, null, null, 65279)

                val zipCodeRules = FormRuleBuilders(18)
                val rules8 = bindingFlow.rules
                val builder8: RuleBuilder = RuleSetBuilder(5)
                zipCodeRules.invoke(builder8)
                bindingFlow.rules = FormRuleSet.copy(rules8, null, null, null, null, null, null, null, builder8.build(), null, null, null, 65023)

                val cityRules = FormRuleBuilders(4)
                val rules9 = bindingFlow.rules
                val builder9: RuleBuilder = RuleSetBuilder(5)
                cityRules.invoke(builder9)
                bindingFlow.rules = FormRuleSet.copy(rules9, null, null, null, null, null, null, null, null, builder9.build(), null, null, 64511)

                val accountAssignmentRules = FormRuleBuilders(5)
                val rules10 = bindingFlow.rules
                // Account assignment and birthday both use AssignmentRuleBuilder with
                // PaymentSheetUi.notNull, through kinds 5 and 13.
                val builder10: RuleBuilder = AssignmentRuleBuilder(5)
                accountAssignmentRules.invoke(builder10)
                bindingFlow.rules = FormRuleSet.copy(rules10, null, null, null, null, null, null, null, null, null, builder10.build(), null, 57343)

                val termsConsentRules = FormRuleBuilders(11)
                val rules11 = bindingFlow.rules
                // Terms consent uses a ToggleRuleBuilder that gets FieldRule(0) from kind 11.
                val builder11: RuleBuilder = ToggleRuleBuilder(5)
                termsConsentRules.invoke(builder11)
                bindingFlow.rules = FormRuleSet.copy(rules11, null, null, null, null, null, null, null, null, null, null, builder11.build(), 49151)
                return Unit
            }
            4 -> {
                val disabledRuleBuilder = p1 as RuleSetBuilder
                kotlin.text.g_2.C(disabledRuleBuilder, "\$this\$city", 2, 100)
                return Unit
            }
            5 -> {
                val paymentSheetUiState = p1 as AssignmentRuleBuilder
                PaymentSheetUi.notNull(paymentSheetUiState, null)
                return Unit
            }
            6 -> {
                val formValues = p1 as RegisterCardFormValidationRules
                val zipCode = formValues.zipCode
                // True only when the zip code is non-null and has at least one character. Null and
                // empty both give false.
                return zipCode != null && zipCode.length > 0
            }
            7 -> {
                val conditionBuilder = p1 as ConditionRuleBuilder
                // Builds a separate validator with length limits 1 to 100 and adds it to the
                // condition builder inside an Evaluator. Kind 17 pairs this with kind 6.
                val validatorRuleBuilder = RuleSetBuilder(5)
                validatorRuleBuilder.minLength(1)
                validatorRuleBuilder.maxLength(100)
                val evaluator = validatorRuleBuilder.build()
                conditionBuilder.addRule(Evaluator(evaluator))
                return Unit
            }
            8 -> {
                val context = p1 as RegisterCardFormValidationRules
                val birthday: AbstractPartial? = context.birthday
                // A missing birthday passes. Otherwise the result is true only when ageGroup is
                // CHILD and the birthday falls before the date fifteen years before today. A child
                // born sixteen years ago gives true, one born ten years ago gives false, and any
                // other age group gives false.
                return if (birthday != null) {
                    context.ageGroup === AgeGroup.CHILD && birthday.isBefore(LocalDate.now().minusYears(15))
                } else {
                    true
                }
            }
            9 -> {
                val emailBuilder = p1 as RuleSetBuilder
                // Marks the email rules as required and adds FieldRule(3).
                emailBuilder.required()
                emailBuilder.addRule(FieldRule(3))
                return Unit
            }
            10 -> {
                val disabledRuleBuilder = p1 as RuleSetBuilder
                kotlin.text.g_2.C(disabledRuleBuilder, "\$this\$firstname", 2, 100)
                return Unit
            }
            11 -> {
                val consentBuilder = p1 as ToggleRuleBuilder
                consentBuilder.addRule(FieldRule(0))
                return Unit
            }
            12 -> {
                val disabledRuleBuilder = p1 as RuleSetBuilder
                kotlin.text.g_2.C(disabledRuleBuilder, "\$this\$lastname", 2, 100)
                return Unit
            }
            13 -> {
                val paymentSheetUiState = p1 as AssignmentRuleBuilder
                PaymentSheetUi.notNull(paymentSheetUiState, null)
                return Unit
            }
            14 -> {
                val emailRules = p1 as RuleSetBuilder
                // Hands kind 8's birthday and age predicate and kind 9's required-email rules to
                // applyIf, in that order.
                emailRules.applyIf(FormRuleBuilders(8), FormRuleBuilders(9))
                return Unit
            }
            15 -> {
                val disabledRuleBuilder = p1 as RuleSetBuilder
                kotlin.text.g_2.C(disabledRuleBuilder, "\$this\$addressLine1", 1, 100)
                return Unit
            }
            16 -> {
                val disabledRuleBuilder = p1 as RuleSetBuilder
                kotlin.text.g_2.C(disabledRuleBuilder, "\$this\$addressLine2", 1, 100)
                return Unit
            }
            17 -> {
                val condRuleBuilder = p1 as ConditionRuleBuilder
                val condSelector = FormRuleBuilders(6)
                val condNotSelect = FormRuleBuilders(7)
                ProductItemViews.applyIf(condRuleBuilder, condSelector, condNotSelect)
                return Unit
            }
            18 -> {
                val disabledRuleBuilder = p1 as RuleSetBuilder
                kotlin.text.g_2.C(disabledRuleBuilder, "\$this\$zipCode", 2, 100)
                return Unit
            }
            19 -> {
                // Only checks the argument type. A FormAction here, or a String in kind 20,
                // returns Unit with no other effect.
                p1 as FormAction
                return Unit
            }
            20 -> {
                p1 as String
                return Unit
            }
            21 -> {
                p1 as ExcursionRequestA
                return RawText("")
            }
            else -> {
                // Any kind outside 0 to 21, including negative values, lands here and expects an
                // ExcursionRequestB.
                p1 as ExcursionRequestB
                return RawText("")
            }
        }
    }
}
