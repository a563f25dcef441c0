/*
 * Keeps one form's current values and its validation rules in state flows, and changes the values
 * only through atomic mutations. Each public constructor pairs a form type with its matching rules
 * type and sets kind to a value from 0 to 3. Every setter hands update a mutation object, and
 * update recomputes and retries until compareAndSet accepts the result, so a racing setter is
 * reapplied to the newer value instead of overwriting it. toUiState then validates the current
 * voucher personalisation form against the current rules.
 */
package app.voucher

import app.card.ui2.EditCardDataForm
import app.card.ui2.EditCardDataFormValidationRules
import app.checkout2.CheckoutCountryUpdate
import app.checkout2.CheckoutForm
import app.checkout2.CheckoutFormValidationRules
import app.checkout2.CheckoutGenderUpdate
import app.checkout2.CheckoutTextUpdate
import app.checkout2.CheckoutType
import app.wallet.ui.SemanticsLambda
import app.country.Country
import app.filter2.DateFilterUpdate
import app.flags.BooleanUpdate
import api.model.Gender
import app.registration.RegisterCardForm
import app.registration.RegisterCardFormValidationRules
import app.validation.fieldResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.joda.time.LocalDate

/**
 * Being private, this is reached only through the four constructors below, so values and rules
 * arrive in matching pairs; both are stored as Any and cast back when read.
 */
class FormStateStore private constructor(val kind: Int, initialValues: Any, rules: Any) {

    /**
     * update swaps in whole new form objects, and compareAndSet compares by equality, so a
     * mutation that returns an equal form changes nothing and emits nothing.
     */
    val state = MutableStateFlow<Any?>(initialValues)
    val stateFlow: StateFlow<Any?> = state.asStateFlow()
    /**
     * Nothing in this class replaces the rules after construction; toUiState reads the latest
     * value on every call.
     */
    val rules = MutableStateFlow<Any?>(rules)

    /**
     * kind records the form type: 0 voucher personalisation, 3 register card, 1 checkout, 2 edit
     * card data.
     */
    constructor(initialValues: VoucherPersonalisationForm, rules: VoucherPersonalisationValidationRules) : this(kind = 0, initialValues, rules)
    constructor(initialValues: RegisterCardForm, rules: RegisterCardFormValidationRules) : this(kind = 3, initialValues, rules)
    constructor(initialValues: CheckoutForm, rules: CheckoutFormValidationRules) : this(kind = 1, initialValues, rules)
    constructor(initialValues: EditCardDataForm, rules: EditCardDataFormValidationRules) : this(kind = 2, initialValues, rules)

    /**
     * Each setter pairs its argument with a fixed number in a mutation object and applies it
     * through update; which field changes is decided by that mutation's own code for the number,
     * not here.
     */
    fun setDate(date: LocalDate?) { update(DateFilterUpdate(date, 2)) }
    fun selectAction(action: Gender?) { update(CheckoutGenderUpdate(action, 2)) }
    fun setVoucherText(text: String) { update(SemanticsLambda(text, 26)) }
    fun setGreetingText(text: String) { update(CheckoutTextUpdate(text, 0)) }
    fun setGreetingValue(value: String) { update(CheckoutTextUpdate(value, 4)) }
    fun setRecipientText(text: String) { update(SemanticsLambda(text, 16)) }
    fun setRecipientValue(value: String) { update(CheckoutTextUpdate(value, 2)) }
    fun setRecipientTypeValue(type: Country) { update(CheckoutCountryUpdate(type, 1)) }
    fun setRecipientTypeText(text: String) { update(SemanticsLambda(text, 15)) }
    fun setRecipientType(type: Country) { update(CheckoutCountryUpdate(type, 0)) }
    fun setSenderText(text: String?) { update(CheckoutTextUpdate(text, 1)) }
    fun setSenderValue(value: String) { update(SemanticsLambda(value, 22)) }
    fun setSenderName(name: String) { update(SemanticsLambda(name, 28)) }
    fun setEmailText(text: String) { update(SemanticsLambda(text, 19)) }
    fun setEmailValue(email: String) { update(CheckoutTextUpdate(email, 5)) }
    fun setMessageText(text: String) { update(SemanticsLambda(text, 29)) }
    fun setMessageValue(msg: String) { update(SemanticsLambda(msg, 21)) }
    fun setDescription(text: String) { update(SemanticsLambda(text, 24)) }
    fun setSelectedAction(action: Gender?) { update(CheckoutGenderUpdate(action, 0)) }
    fun setSecondaryAction(action: Gender?) { update(CheckoutGenderUpdate(action, 1)) }
    fun setGreeting(text: String) { update(SemanticsLambda(text, 27)) }
    fun setSender(sender: String) { update(SemanticsLambda(sender, 17)) }
    fun setMessage(message: String) { update(SemanticsLambda(message, 20)) }
    fun setCartVisible(visible: Boolean) { update(BooleanUpdate(visible, 11)) }
    fun setOverlayVisible(visible: Boolean) { update(BooleanUpdate(visible, 12)) }
    fun setSegment(segment: String) { update(SemanticsLambda(segment, 25)) }
    fun setTitle(title: String) { update(CheckoutTextUpdate(title, 3)) }
    fun setProduct(product: String?) { update(SemanticsLambda(product, 18)) }
    fun setInfo(info: String) { update(SemanticsLambda(info, 23)) }
    fun setRecipientVisible(visible: Boolean) { update(BooleanUpdate(visible, 13)) }
    /**
     * This changes the form state, not the rules flow: MultiCaseFunction case 4 copies the current
     * value as a CheckoutForm with the given type, so any other form throws ClassCastException
     * inside update.
     */
    fun setRules(rules: CheckoutType) { update(MultiCaseFunction(rules, 4)) }
    fun setPersonalisation(text: String) { update(SemanticsLambda(text, 14)) }

    /**
     * Works only on a store built from a VoucherPersonalisationForm; others throw
     * ClassCastException. Each of the six fields is validated by its own rule, which also receives
     * the whole form, and fieldResult wraps the outcome with the matching field identifier.
     */
    fun toUiState(): VoucherPersonalisationValidationResult {
        // Each flow is read once, so all six checks see the same rules and form even if a setter
        // runs meanwhile.
        val rules = rules.value as VoucherPersonalisationValidationRules
        val state = stateFlow.value as VoucherPersonalisationForm
        return VoucherPersonalisationValidationResult(
            greeting = fieldResult(rules.greeting.validate(state.greeting, state), VoucherPersonalisationField.greeting),
            recipientType = fieldResult(rules.recipientType.validate(state.recipientType, state), VoucherPersonalisationField.recipientType),
            recipient = fieldResult(rules.recipient.validate(state.recipient, state), VoucherPersonalisationField.recipient),
            sender = fieldResult(rules.sender.validate(state.sender, state), VoucherPersonalisationField.sender),
            recipientEmail = fieldResult(rules.recipientEmail.validate(state.recipientEmail, state), VoucherPersonalisationField.recipientEmail),
            message = fieldResult(rules.message.validate(state.message, state), VoucherPersonalisationField.message)
        )
    }

    // Retries until the new value replaces the one it was computed from.
    fun update(mutation: (Any?) -> Any?) {
        // Example: two setters both read form A; the first stores B, so the second's
        // compareAndSet(A, C) fails, and it rereads B and applies its change to B. A mutation may
        // therefore run several times and must have no side effects.
        while (true) {
            val prev = state.value
            val next = mutation(prev)
            if (state.compareAndSet(prev, next)) {
                return
            }
        }
    }

}
