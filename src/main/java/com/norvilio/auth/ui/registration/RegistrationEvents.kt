/*
 * Closed set of registration form events; two objects carry no data, while the data classes carry
 * the new password or checkbox value.
 */
package com.norvilio.auth.ui.registration

sealed class RegistrationEvents {
    data object StartOTP : RegistrationEvents()
    data object OnRegisterButtonClicked : RegistrationEvents()
    data class OnPasswordChanged(val password: String) : RegistrationEvents()
    data class OnAgbCheckedChanged(val checked: Boolean) : RegistrationEvents()
}
