/*
 * Lazy-list item that explains why some card data cannot be changed here and closes that part of
 * the form. It formats a sentence with a buzzword inserted, and linkifyString links that buzzword
 * so that a tap calls callHotline with the held context. It then draws a divider and an
 * end-aligned required-field note, with large spacers between the parts.
 */
package com.norvilio.mycard.editcarddata

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norvilio.ui_core.UiCoreUtils
import com.norvilio.ui_core.theme.AlnoRioTheme

/**
 * textLinkStyle styles the linked buzzword, and context is passed to callHotline when the link is
 * tapped.
 */
class DisabledDataNoteItem(
    private val textLinkStyle: TextLinkStyles,
    private val context: Context,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, i: Int) {
        if ((i and 0x11) != 0x10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    902898487,
                    i,
                    -1,
                    "com.norvilio.mycard.editcarddata.EditCardDataForm.<anonymous>.<anonymous>.<anonymous> (EditCardDataScreen.kt:398)"
                )
            }
            // The same buzzword string is both inserted into the format string and passed as the
            // text to link, so any translation of either resource has to keep the two consistent.
            val buzzword = stringResource(
                com.norvilio.mycard.R.string.edit_card_label_change_disabled_data_buzzword)
            // String.format uses the default locale. The click handler ignores its argument and
            // always passes the context and the buzzword to callHotline.
            Text(
                text = UiCoreUtils.linkifyString(
                    String.format(
                        stringResource(
                            com.norvilio.mycard.R.string.edit_card_label_change_disabled_data
                        ),
                        buzzword
                    ),
                    buzzword,
                    textLinkStyle,
                    { _ ->
                        callHotline(context, buzzword)
                    }
                ),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.base.regular
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            // A full-width divider, 1.5 dp thick and in the primary border color, separates the
            // explanation from the required-field note.
            HorizontalDivider(
                Modifier.fillMaxWidth(),
                thickness = 1.5.dp,
                color = AlnoRioTheme.colorSystem.border.primary
            )
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            // TextAlign.End together with a full-width modifier puts the note at the trailing
            // edge, which is the right side in left-to-right layouts.
            Text(
                text = stringResource(
                    id = com.norvilio.mycard.R.string.edit_card_label_required_field
                ),
                textAlign = TextAlign.End,
                modifier = Modifier.fillMaxWidth(),
                color = AlnoRioTheme.colorSystem.text.primary,
                style = AlnoRioTheme.typography.body.xs.regular,
            )
            // The trailing large spacer belongs to this item and leaves room before the next entry
            // in the list.
            Spacer(Modifier.height(AlnoRioTheme.spacings.lg))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
