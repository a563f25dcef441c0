/*
 * Form event carrying the Base64 text of a newly picked profile picture.
 */
package app.card.ui2

data class OnProfilePicSelected(val base64Jpg: String) : FormEvent()
