/*
 * Starts from the `RegisterCardForm` it is called on. It runs the lambda on a new rule builder and
 * uses the built rules as the form's fixed rules.
 */
@file:JvmName("RegisterCardFormFormBuilderKt")

package com.norvilio.mycard.registercard

fun RegisterCardForm.makeForm(
    rulesBuilder: RegisterCardFormFormBuilder.() -> Unit,
): RegisterCardFormForm {
    return RegisterCardFormFormBuilder()
        .apply {
            rulesBuilder()
        }
        .build()
        .let { rules -> RegisterCardFormForm(this, rules) }
}
