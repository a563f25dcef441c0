/*
 * Holds a toolbar title and QR code string, both empty by default.
 */
package com.norvilio.ui_core.dataStates

data class QrCodeDataState(
    val toolbarTitle: String = "",
    val qrCode: String = ""
)
