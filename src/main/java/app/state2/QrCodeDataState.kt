/*
 * Immutable value that pairs a toolbar title with a QR code string, with equality and copy over
 * both fields.
 */
package app.state2

data class QrCodeDataState(
    val toolbarTitle: String,
    val qrCode: String
)
