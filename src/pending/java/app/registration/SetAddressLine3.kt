/*
 * Carries a new third address line as a FormAction with value equality.
 */
package app.registration

data class SetAddressLine3(val addressLine3: String) : FormAction()
