/*
 * One-off event whose message AddCardFlow resolves with the context and shows as an error
 * snackbar.
 */
package app.addcard

import app.content.TextConfig

data class ShowVerifyCardIdRequestError(val errorMsg: TextConfig) : AddCardUiEvent()
