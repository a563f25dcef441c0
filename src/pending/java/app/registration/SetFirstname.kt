/*
 * Carries a new first name string as a FormAction with value equality.
 */
package app.registration

data class SetFirstname(val firstname: String) : FormAction()
