/*
 * Event with an optional snackbar title and a required description.
 */
package app.otp2

import app.content.ResourceText
import app.content.TextConfig

data class ShowErrorSnackbar(val title: ResourceText?, val desc: TextConfig) : RegistrationEvent()
