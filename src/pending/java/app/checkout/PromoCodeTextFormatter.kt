/*
 * A Compose visual transformation that shows typed text in dash groups while the stored value
 * stays unchanged.
 */
package app.checkout

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.core.DispatchHolder

/**
 * Shows a promo code in dash-separated groups of four characters.
 */
class PromoCodeTextFormatter : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val formatWithDashes = PromoCode.formatWithDashes(text.text)
        // DispatchHolder is passed as the offset mapping between the raw text and the dashed
        // string.
        return TransformedText(AnnotatedString.Builder().apply { append(formatWithDashes) }.toAnnotatedString(), DispatchHolder(10, text, formatWithDashes))
    }

}
