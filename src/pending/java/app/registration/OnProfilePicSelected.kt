/*
 * Wraps a picture string, base64Jpg, in a FormAction compared by value.
 */
package app.registration

data class OnProfilePicSelected(val base64Jpg: String) : FormAction()
