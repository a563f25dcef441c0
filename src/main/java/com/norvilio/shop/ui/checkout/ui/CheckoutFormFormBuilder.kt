/*
 * Collects per-field validation rules through a small DSL and hands them over as one
 * CheckoutFormValidationRules. Each field method runs its block at once to build the rule, then
 * stores it by copying the rules object. The builder's only state is that single var, so calls can
 * come in any order, and calling the same field twice keeps the last rule.
 */
package com.norvilio.shop.ui.checkout.ui

import com.peldelio.form.dsl.BoolRuleBuilder
import com.peldelio.form.dsl.TextOptionalRuleBuilder
import com.peldelio.form.dsl.TextRuleBuilder
import com.peldelio.form.validation.ValidationRule

/**
 * Rule builder of the checkout form, one block per field that createCheckoutForm gives rules to.
 * Each block builds the field's rule with the form library's builder for its type; fields left out
 * keep NoRule. build() hands the collected rules to makeForm.
 */
class CheckoutFormFormBuilder {
    /**
     * The rules object is replaced on every call, never mutated, so a rules object already
     * returned by build is not changed by later calls.
     */
    private var rules = CheckoutFormValidationRules()

    /**
     * Applies the block to a new required-text builder straight away and returns the finished
     * rule; the block is not kept for later.
     */
    private fun text(block: TextRuleBuilder<CheckoutForm>.() -> Unit): ValidationRule<String, CheckoutForm> =
        TextRuleBuilder<CheckoutForm>().apply(block).build()

    /**
     * Same as text but with the optional builder. It is used only for the two third address lines,
     * whose values reach validation as null when the field is empty.
     */
    private fun optionalText(block: TextOptionalRuleBuilder<CheckoutForm>.() -> Unit): ValidationRule<String, CheckoutForm> =
        TextOptionalRuleBuilder<CheckoutForm>().apply(block).build()

    fun commonAddressLine1(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(commonAddressLine1 = text(block)) }
    fun commonAddressLine2(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(commonAddressLine2 = text(block)) }
    fun commonAddressLine3(block: TextOptionalRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(commonAddressLine3 = optionalText(block)) }
    fun commonZipCode(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(commonZipCode = text(block)) }
    fun commonCity(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(commonCity = text(block)) }
    fun personFirstname(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(personFirstname = text(block)) }
    fun personLastname(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(personLastname = text(block)) }
    fun companyName(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(companyName = text(block)) }
    fun companyVat(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(companyVat = text(block)) }
    fun companyDepartment(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(companyDepartment = text(block)) }
    fun companyContactFirstname(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(companyContactFirstname = text(block)) }
    fun companyContactLastname(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(companyContactLastname = text(block)) }
    fun companyContactPosition(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(companyContactPosition = text(block)) }
    fun companyContactEmail(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(companyContactEmail = text(block)) }
    fun companyContactPhone(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(companyContactPhone = text(block)) }
    fun shippingFirstname(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(shippingFirstname = text(block)) }
    fun shippingLastname(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(shippingLastname = text(block)) }
    fun shippingAddressLine1(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(shippingAddressLine1 = text(block)) }
    fun shippingAddressLine2(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(shippingAddressLine2 = text(block)) }
    /**
     * Like the billing third line, the shipping third line takes the optional builder, unlike the
     * first two address lines.
     */
    fun shippingAddressLine3(block: TextOptionalRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(shippingAddressLine3 = optionalText(block)) }
    fun shippingZipCode(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(shippingZipCode = text(block)) }
    fun shippingCity(block: TextRuleBuilder<CheckoutForm>.() -> Unit) { rules = rules.copy(shippingCity = text(block)) }
    /**
     * Consent is the only boolean rule here; its BoolRuleBuilder is built inline rather than
     * through a helper.
     */
    fun termsConsent(block: BoolRuleBuilder<CheckoutForm>.() -> Unit) {
        rules = rules.copy(termsConsent = BoolRuleBuilder<CheckoutForm>().apply(block).build())
    }

    /**
     * There is no setter here for customer type, either country, the salutations, the birthday,
     * the shipping switch or marketing consent, so those keep their default rule in the result.
     */
    internal fun build(): CheckoutFormValidationRules = rules
}
