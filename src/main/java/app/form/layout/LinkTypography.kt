/*
 * Holds seven Compose text styles: a title plus plain and emphasized body, detail and caption.
 */
package app.form.layout

import androidx.compose.ui.text.TextStyle

data class LinkTypography(
    val title: TextStyle,
    val body: TextStyle,
    val bodyEmphasized: TextStyle,
    val detail: TextStyle,
    val detailEmphasized: TextStyle,
    val caption: TextStyle,
    val captionEmphasized: TextStyle,
)
