/*
 * Draws the content of a column as one full-width small secondary button, labelled with the
 * retract-invitation string, whose click calls the stored callback. It runs as a composable lambda
 * that takes a column scope, a composer and change bits. The click lambda is kept in the
 * composer's remembered slot and is rebuilt only when the callback changes.
 */
package com.norvilio.mycard.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import com.norvilio.mycard.R
import com.norvilio.ui_core.components.ButtonComponentsKt

internal class AlertContainerRetractContent(private val onRetractInviteLinkClicked: () -> Unit) :
    Function3<ColumnScope, Composer, Int, Unit>{
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int): Unit {
        // When the masked change bits equal 16 and the composer allows skipping, the earlier
        // output is kept and nothing below runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    78115616,
                    changed,
                    -1,
                    "com.norvilio.mycard.components.AlertContainer.<anonymous> (AlnoRioView.kt:414)"
                )
            }
            val modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)
            val string_android = StringResources_androidKt.stringResource(
                R.string.my_cards_button_retract_invitation,
                composer,
                0
            )
            // The fixed group key keeps the remembered click lambda in the same slot across
            // recompositions.
            composer.startReplaceGroup(955653332)
            val changedCallback = composer.changed(this.onRetractInviteLinkClicked)
            val function = this.onRetractInviteLinkClicked
            var o: Any? = composer.rememberedValue()
            // The lambda is rebuilt on first composition, when the slot is empty, or when the
            // callback differs from the last one.
            if (changedCallback || o == Composer.Companion.Empty) {
                o = { function() }
                composer.updateRememberedValue(o)
            }
            val function1 = o as () -> Unit
            composer.endReplaceGroup()
            ButtonComponentsKt.SecondaryButtonSmall(
                modifier,
                string_android,
                true,
                null,
                null,
                null,
                function1,
                composer,
                390,
                56
            )
            // This ends the trace event opened above, but only while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
