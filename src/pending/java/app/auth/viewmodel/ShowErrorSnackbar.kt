/*
 * Error snackbar event; the title, when present, replaces the description as the message.
 */
package app.auth.viewmodel

import app.content.ResourceText
import app.content.TextConfig

data class ShowErrorSnackbar(val title: ResourceText?, val desc: TextConfig) :
    NavigationEvent()
