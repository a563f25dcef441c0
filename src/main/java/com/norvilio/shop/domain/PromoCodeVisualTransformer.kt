/*
 * Shows a typed promo code in dash-separated groups of four while the field's own text stays raw.
 * filter formats the text through PromoCode and maps cursor offsets between the two forms, so the
 * cursor stays on the same character.
 */
package com.norvilio.shop.domain

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PromoCodeVisualTransformer : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val code = PromoCode(text.text).formatted()
        val builder = AnnotatedString.Builder()

        builder.append(code)

        // Groups of four characters, each followed by one separator
        val offsetMapping = object : OffsetMapping {
            // Adds one for each full group before the offset, so with ABCDEFGHIJ shown as
            // ABCD-EFGH-IJ, offset 5 becomes 6; the end of the input maps to the end of the
            // formatted text.
            override fun originalToTransformed(offset: Int): Int {
                val delta = offset / 4
                return if (text.length == offset)
                    code.length
                else
                    offset + delta
            }

            // Subtracts one for every five display positions, so 6 returns to 5; the end of the
            // formatted text maps to the end of the input.
            override fun transformedToOriginal(offset: Int): Int {
                val delta = offset / 5
                return if (code.length == offset)
                    text.length
                else
                    offset - delta
            }
        }

        return TransformedText(builder.toAnnotatedString(), offsetMapping)
    }

}
