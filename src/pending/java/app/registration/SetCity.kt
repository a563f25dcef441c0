/*
 * Carries a new city string as a FormAction with value equality.
 */
package app.registration

data class SetCity(val city: String) : FormAction()
