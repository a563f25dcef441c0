/*
 * Describes a toast as a UIComponent, with text given either as string resource IDs plus optional
 * format arguments or as literal title and description strings.
 */
package app.content

import com.brainbehind.AlnoRio.R

/**
 * Only type is required; titleResId and showDuration (2500L) have non-null defaults, so a caller
 * must pass null explicitly to leave either unset.
 */
data class ToastMessage(
    val titleResId: Int? =
        R.string.account_settings_alert_delete_account_success_label_message,
    val titleFormatArgs: List<Any>? = null,
    val descriptionResId: Int? = null,
    val descriptionFormatArgs: List<Any>? = null,
    val title: String? = null,
    val description: String? = null,
    val iconResId: Int? = null,
    val showDuration: Long? = 2500L,
    val type: ToastType,
) : UIComponent() {
    override fun toString(): String =
        "Toast(titleResId=$titleResId, titleFormatArgs=$titleFormatArgs, descriptionResId=$descriptionResId" +
            ", descriptionFormatArgs=$descriptionFormatArgs, title=$title, description=$description" +
            ", iconResId=$iconResId, showDuration=$showDuration, type=$type)"
}
