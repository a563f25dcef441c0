/*
 * Carries a new first address line as a FormAction with value equality.
 */
package app.registration

data class SetAddressLine1(val addressLine1: String) : FormAction()
