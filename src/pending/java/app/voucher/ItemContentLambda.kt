/*
 * Renders one lazy list item from a ViewState, choosing its layout from the variant fixed at
 * construction. The text layout draws a full-width headline, a medium spacer, the body converted
 * from HTML into an AnnotatedString, and a large spacer. The converted string is cached in the
 * composition and rebuilt only when bodyHtml changes. The controls layout passes state.controls to
 * PersonalizeContent, with spacing from LocalSpacing before and after.
 */
package app.voucher

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import app.bottomsheet.TextComponent
import app.checkout.CheckoutSpacer
import app.designsystem.LocalSpacing
import app.htmlconverter.HtmlRender
import app.text.styles.EditableText
import app.theme.AppTheme
import app.htmlconverter.HtmlConverterStyles
import kotlin.text.g_2

/** Lazy list item content: variants 0 and 2 show the title and the HTML body, the others the personalisation controls. */
class ItemContentLambda(
    val state: ViewState,
    val variant: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // variant never changes for an instance, so each instance always draws the same layout; a
        // value other than 0, 1 or 2 goes to else.
        when (variant) {
            0 -> {
                // Skips the body and keeps the previous output when changed masked by 0x11 equals
                // 16 and the composer allows skipping. For example, changed 16 gives 16 and may
                // skip, while changed 17 gives 17 and redraws.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fillModifier = c_2.d(modifier, 1.0f)
                    val title = state.title
                    val titleStyle = AppTheme.typography(composer).headline.large
                    TextComponent.text(
                        title, fillModifier, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle.style, composer, 48, 0, 65528
                    )
                    CheckoutSpacer(composer, c_2.f(modifier, AppTheme.spacing(composer).medium))
                    // The four inputs to the HTML conversion are collected here, but only bodyHtml
                    // is checked for changes below.
                    val density = composer.consume(LocalDensity)
                    val formatting = EditableText.rememberFormatting(composer)
                    val converterOptions = HtmlConverterStyles.rememberConverterOptions(composer)
                    val converterTheme = HtmlConverterStyles.rememberConverterTheme(composer)
                    composer.startReplaceGroup(-1835594963)
                    val bodyHtml = state.bodyHtml
                    // changed returns true when bodyHtml differs from the value recorded in the
                    // previous composition, and it records the new value for the next comparison.
                    val bodyChanged = composer.changed(bodyHtml)
                    var body = composer.rememberedValue()
                    // rememberedValue is Composer.Empty on the first composition, so conversion
                    // runs then and whenever bodyHtml changes; a change in density, formatting or
                    // converter settings alone reuses the cached string.
                    if (bodyChanged || body == Composer.Empty) {
                        body = HtmlRender.toAnnotatedString(bodyHtml, formatting, density, converterOptions, converterTheme)
                        composer.updateRememberedValue(body)
                    }
                    // The cast holds because this slot only ever receives the converted body
                    // stored just above.
                    val annotatedBody = body as AnnotatedString
                    composer.endReplaceGroup()
                    val bodyStyle = AppTheme.typography(composer).body.regular
                    TextComponent.richText(
                        annotatedBody, null, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, bodyStyle.style, composer, 0, 0, 131066
                    )
                    CheckoutSpacer(composer, c_2.f(modifier, AppTheme.spacing(composer).large))
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Spacing is read once to build the controls' modifier and again for the
                    // trailing medium spacer.
                    composer.startReplaceGroup(940878894)
                    val spacing = composer.consume(LocalSpacing)
                    composer.endReplaceGroup()
                    // The controls get a modifier built from the medium spacing and a 1.0f
                    // fraction, plus state.controls from the view state.
                    PersonalizeContent(6, composer, g_2.w(modifier, spacing.medium, composer, modifier, 1.0f), state.controls)
                    composer.startReplaceGroup(940878894)
                    val spacingAfter = composer.consume(LocalSpacing)
                    composer.endReplaceGroup()
                    CheckoutSpacer(composer, c_2.f(modifier, spacingAfter.medium))
                }
            }

            // Same layout as variant 0; only the replace-group key around the cached body differs.
            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val fillModifier = c_2.d(modifier, 1.0f)
                    val title = state.title
                    val titleStyle = AppTheme.typography(composer).headline.large
                    TextComponent.text(
                        title, fillModifier, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle.style, composer, 48, 0, 65528
                    )
                    CheckoutSpacer(composer, c_2.f(modifier, AppTheme.spacing(composer).medium))
                    val density = composer.consume(LocalDensity)
                    val formatting = EditableText.rememberFormatting(composer)
                    val converterOptions = HtmlConverterStyles.rememberConverterOptions(composer)
                    val converterTheme = HtmlConverterStyles.rememberConverterTheme(composer)
                    composer.startReplaceGroup(-552861315)
                    val bodyHtml = state.bodyHtml
                    val bodyChanged = composer.changed(bodyHtml)
                    var body = composer.rememberedValue()
                    if (bodyChanged || body == Composer.Empty) {
                        body = HtmlRender.toAnnotatedString(bodyHtml, formatting, density, converterOptions, converterTheme)
                        composer.updateRememberedValue(body)
                    }
                    val annotatedBody = body as AnnotatedString
                    composer.endReplaceGroup()
                    val bodyStyle = AppTheme.typography(composer).body.regular
                    TextComponent.richText(
                        annotatedBody, null, AppTheme.colors(composer).text.primary, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, bodyStyle.style, composer, 0, 0, 131066
                    )
                    CheckoutSpacer(composer, c_2.f(modifier, AppTheme.spacing(composer).large))
                }
            }

            else -> {
                // Fallback for every variant other than 0, 1 and 2; it matches variant 1 line for
                // line.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    composer.startReplaceGroup(940878894)
                    val spacing = composer.consume(LocalSpacing)
                    composer.endReplaceGroup()
                    PersonalizeContent(6, composer, g_2.w(modifier, spacing.medium, composer, modifier, 1.0f), state.controls)
                    composer.startReplaceGroup(940878894)
                    val spacingAfter = composer.consume(LocalSpacing)
                    composer.endReplaceGroup()
                    CheckoutSpacer(composer, c_2.f(modifier, spacingAfter.medium))
                }
            }
        }
    }
}
