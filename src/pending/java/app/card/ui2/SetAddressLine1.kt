/*
 * Form event carrying a new value for the first address line.
 */
package app.card.ui2

data class SetAddressLine1(val addressLine1: String) : FormEvent()
