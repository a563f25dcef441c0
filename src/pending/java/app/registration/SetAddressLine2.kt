/*
 * Carries a new second address line as a FormAction with value equality.
 */
package app.registration

data class SetAddressLine2(val addressLine2: String) : FormAction()
