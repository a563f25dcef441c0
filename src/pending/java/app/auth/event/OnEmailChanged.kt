/*
 * A login intent that carries the replacement email value to dispatch.
 */
package app.auth.event

data class OnEmailChanged(val newEmail: String): LoginIntent()
