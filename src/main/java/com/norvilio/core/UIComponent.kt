/*
 * Models each kind of user-facing output as one case of a sealed hierarchy (a dialog, a toast, an
 * error tagged with a sealed error type, or none), so a when over it can be exhaustive.
 */
package com.norvilio.core

sealed class UIComponent {
    data class Dialog(
        val title: String,
        val description: String,
    ) : UIComponent()

    /**
     * Every field except type may be left null, and type defaults to WARNING.
     */
    data class Toast(
        val titleResId: Int? = null,
        val titleFormatArgs: List<String>? = null,
        val descriptionResId: Int? = null,
        val descriptionFormatArgs: List<String>? = null,
        val title: String? = null,
        val description: String? = null,
        val iconResId: Int? = null,
        val showDuration: Long? = null,
        val type: ToastType = ToastType.WARNING
    ) : UIComponent() {
        enum class ToastType {
            SUCCESS,
            WARNING,
            ERROR
        }
    }

    data class Error(
        val type: ErrorType,
        val message: String? = null
    ) : UIComponent()

    sealed class ErrorType {
        object DEFAULT : ErrorType()
        object GPS_DISABLED : ErrorType()
    }

    data class None(
        val message: String?
    ) : UIComponent()
}
