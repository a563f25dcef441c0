/*
 * Data class holding one ValidationRule per personalisation field, in the six-field order
 * VoucherPersonalisationValidationResult also uses; equals, hashCode and copy are generated.
 */
package app.voucher

import v3.ValidationRule

data class VoucherPersonalisationValidationRules(
    val greeting: ValidationRule,
    val recipientType: ValidationRule,
    val recipient: ValidationRule,
    val sender: ValidationRule,
    val recipientEmail: ValidationRule,
    val message: ValidationRule,
) {
    /**
     * Replaces the generated text, labelling output VoucherPersonalisationFormValidationRules.
     */
    override fun toString(): String {
        return "VoucherPersonalisationFormValidationRules(" +
            "greeting=$greeting, " +
            "recipientType=$recipientType, " +
            "recipient=$recipient, " +
            "sender=$sender, " +
            "recipientEmail=$recipientEmail, " +
            "message=$message" +
            ")"
    }
}
