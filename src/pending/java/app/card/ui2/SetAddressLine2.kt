/*
 * Form event carrying a new value for the second address line.
 */
package app.card.ui2

data class SetAddressLine2(val addressLine2: String) : FormEvent()
