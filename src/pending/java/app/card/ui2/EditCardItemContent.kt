/*
 * Renders one fixed item of the card editing lazy list, picked by kind. Kind 0 draws a title and a
 * medium spacer. Every other kind draws a bottom spacer whose height follows the combined IME,
 * navigation bar and system bar insets. Each instance is a composable lambda that receives the
 * item scope, the composer and an int of flags. The two shared instances sit in the companion
 * object.
 */
package app.card.ui2

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import app.bottomsheet.TextComponent
import app.theme.appTypographyLocal
import app.theme.colorSystemLocal
import app.theme.shapesLocal
import com.brainbehind.AlnoRio.R
import layout.CheckoutSpacer
import layout.DerivedHeightModifier
import layout.InsetsHolders
import layout.UnionInsets
import layout.WindowInsetsLambdas
import platform.InspectableValues
import resources.StringResources
import runtime.Composer
import ui.ModifierCompanion

// kind 0 renders the form title, any other kind a spacer as high as the bottom window insets
class EditCardItemContent(val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Both branches first test the flags and the composer's skipping state, and return without
     * drawing when both allow it.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, composable: Int) {
        when (this.kind) {
            0 -> {
                // For example, flags 16 give 16 and 0x11 = 16, so the item is skipped if the
                // composer is skipping. Flags 17 give 17, which is not 16, so the item is drawn.
                if ((composable and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.INSTANCE
                    val fillWidth = c_2.d(modifier, 1.0f)
                    val title = StringResources.stringResource(composer, R.string.edit_card_label_title)
                    // Each theme value is read from its composition local inside its own fixed-key
                    // replace group. The group is opened just before the consume call and closed
                    // just after it.
                    composer.startReplaceGroup(339115919)
                    val typography = composer.consume(appTypographyLocal)
                    composer.endReplaceGroup()
                    val headline = typography.headlines.h3
                    composer.startReplaceGroup(1836625366)
                    val colors = composer.consume(colorSystemLocal)
                    composer.endReplaceGroup()
                    // Only the title text, modifier, primary text colour and headline style are
                    // set here. The other arguments are zero, null or false.
                    TextComponent.text(
                        title, fillWidth, colors.text.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, headline.h2, composer, 48, 0, 65528
                    )
                    composer.startReplaceGroup(940878894)
                    val spacings = composer.consume(shapesLocal)
                    composer.endReplaceGroup()
                    // The gap under the title is sized by the md value of the shapes local,
                    // applied to the bare modifier.
                    CheckoutSpacer.spacer(composer, c_2.f(modifier, spacings.md))
                }
            }
            else -> {
                if ((composable and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The IME and navigation bar insets are combined first, then the system bars
                    // are added at the next step. The spacer height is read through
                    // WindowInsetsLambdas.bottom, so it changes as the keyboard or bars change.
                    val bottomInsets = UnionInsets(
                        InsetsHolders.current(composer).ime,
                        InsetsHolders.current(composer).navigationBars
                    )
                    val allBottomInsets = UnionInsets(bottomInsets, InsetsHolders.current(composer).systemBars)
                    CheckoutSpacer.spacer(
                        composer,
                        DerivedHeightModifier(allBottomInsets, InspectableValues.noInspectorInfo, WindowInsetsLambdas.bottom)
                    )
                }
            }
        }
    }

    /**
     * Any kind other than 0 selects the inset spacer, so BOTTOM_INSETS_SPACER is one of many
     * values that do so.
     */
    companion object {
        @JvmField
        val TITLE = EditCardItemContent(0)

        @JvmField
        val BOTTOM_INSETS_SPACER = EditCardItemContent(1)
    }
}
