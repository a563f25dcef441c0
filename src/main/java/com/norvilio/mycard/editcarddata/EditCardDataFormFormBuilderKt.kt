/*
 * Runs a rules lambda on a fresh builder and pairs the built rules with the receiver as initial
 * values.
 */
package com.norvilio.mycard.editcarddata

fun EditCardDataForm.makeForm(rulesBuilder: EditCardDataFormFormBuilder.() -> Unit): EditCardDataFormForm {
    val builder = EditCardDataFormFormBuilder()
    // Must run before build, or only the default rules come back.
    builder.rulesBuilder()
    val rules = builder.build()

    return EditCardDataFormForm(
        initialValues = this,
        rules = rules
    )
}
