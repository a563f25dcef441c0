/*
 * Runs the rules block on a new builder, then pairs this CheckoutForm with the built rules.
 */
package com.norvilio.shop.ui.checkout.ui

fun CheckoutForm.makeForm(rulesBuilder: CheckoutFormFormBuilder.() -> Unit): CheckoutFormForm {
    val builder = CheckoutFormFormBuilder()
    builder.rulesBuilder()

    return CheckoutFormForm(
        data = this,
        rules = builder.build(),
    )
}
