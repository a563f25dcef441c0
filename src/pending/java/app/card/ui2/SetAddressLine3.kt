/*
 * Form event for the third address line, non-null unlike the form's field.
 */
package app.card.ui2

data class SetAddressLine3(val addressLine3: String) : FormEvent()
