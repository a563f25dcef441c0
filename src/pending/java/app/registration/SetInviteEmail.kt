/*
 * Carries an email to add to the invite list as a FormAction.
 */
package app.registration

data class SetInviteEmail(val email: String) : FormAction()
