/*
 * Carries the email to remove from the invite list as a FormAction.
 */
package app.registration

data class RemoveInviteEmail(val email: String) : FormAction()
