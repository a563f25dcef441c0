/*
 * UI event carrying the newly entered password text.
 */
package app.auth.viewmodel

data class OnPasswordChanged(val password: String) : UiEvent()
