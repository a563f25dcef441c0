/*
 * Event asking the screen to scroll to one error field.
 */
package app.otp2

data class ScrollToError(val errorField: ErrorField) : RegistrationEvent()
