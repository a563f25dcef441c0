/*
 * Holds a palette of color values and a composable that wraps caller content in a theme.
 * ThemedContent picks a light or dark scheme, overlays colors from ItemBadge.current, builds shape
 * parameters from CardEvent.params, and passes all three to DefaultPadding.theme with the content
 * wrapped as ThemeContentLambda case 0. Flags in changed decide whether the body runs or is
 * skipped, and a registered scope reruns it on invalidation.
 */
package app.form.layout

import app.cart.ui.CartItemViewsKt
import app.screens.ThemeColors
import graphics.BrandColors
import lambdas.ComposableLambda
import lambdas.ComposableLambdaKt
import palette.ItemBadge
import runtime.Composer
import runtime.ComposerImpl
import theme.CardEvent
import theme.DefaultPadding
import theme.RouteHost
import theme.RouteParams

internal abstract class AppColors {

    companion object {
        @JvmStatic
        val colorNavy: Long = BrandColors.color(0xFF171717)

        @JvmStatic
        val colorBlue: Long = BrandColors.color(0xFF262626)

        @JvmStatic
        val colorIndigo: Long = BrandColors.color(0xFF404040)

        @JvmStatic
        val colorTeal: Long = BrandColors.color(0xFF707070)

        @JvmStatic
        val colorGreen: Long = BrandColors.color(0xFFA3A3A3)

        @JvmStatic
        val colorLime: Long = BrandColors.color(0xFFD4D4D4)

        @JvmStatic
        val colorAmber: Long = BrandColors.color(0xFFE5E5E5)

        @JvmStatic
        val colorOrange: Long = BrandColors.color(0xFFF5F5F5)

        @JvmStatic
        val colorWhite: Long = BrandColors.color(0xFFFFFFFF)

        @JvmStatic
        val colorBlack: Long = BrandColors.color(0xFF006635)

        @JvmStatic
        val colorDarkGreen: Long = BrandColors.color(0xFF00A355)

        @JvmStatic
        val colorDarkBlue: Long = BrandColors.color(0xFF00D66F)

        @JvmStatic
        val colorRed: Long = BrandColors.color(0xFFC0123C)

        @JvmStatic
        val colorPink: Long = BrandColors.color(0xFFE61947)

        @JvmStatic
        val colorYellow: Long = BrandColors.color(0xFFFA4A67)

        /**
         * Requires a non-null ComposerImpl, since the cast below fails for null or for any other
         * Composer type.
         */
        @JvmStatic
        fun ThemedContent(
            content: ComposableLambda,
            composer: Composer?,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1582140003)
            var dirty = changed
            // When bits 1 and 2 of changed are both clear, content is compared here: 4 marks it
            // changed and 2 unchanged, so changed = 0 with the same content gives dirty = 2.
            if ((dirty and 6) == 0) {
                dirty = dirty or (if (composerImpl.changed(content)) 4 else 2)
            }
            // Skipped only when the low two bits equal 2 and the composer is skipping; dirty = 4
            // gives 4 and 3 = 0, so the body always runs.
            if ((dirty and 3) != 2 || !composerImpl.skipping) {
                val lightScheme = CardEvent.lightScheme
                // isDarkTheme picks darkScheme, otherwise lightScheme, and that scheme's
                // themeColors also feed the nested ThemeColors.copy.
                val textStyles = if (CartItemViewsKt.isDarkTheme(composerImpl)) CardEvent.darkScheme else CardEvent.lightScheme
                val scheme = ItemBadge.current(composerImpl).primary
                val surfaceElevated = ItemBadge.current(composerImpl).surfaceElevated
                val onSurfaceElevated = ItemBadge.current(composerImpl).onSurfaceElevated
                val selectedHighlight = ItemBadge.current(composerImpl).selectedHighlight
                // Merges the chosen scheme with ItemBadge colors, including accent colors layered
                // onto the scheme's themeColors.
                val themeChipColors = RouteHost.copy(
                    textStyles,
                    scheme, ItemBadge.current(composerImpl).primary, selectedHighlight,
                    surfaceElevated,
                    0L, onSurfaceElevated,
                    0L,
                    ThemeColors.copy(
                        textStyles.themeColors,
                        ItemBadge.current(composerImpl).accent,
                        ItemBadge.current(composerImpl).accentBackground,
                        8126,
                    ),
                    176,
                )
                val themeDimensions = CardEvent.params
                val themeShapes = themeDimensions.medium
                val themeTypography = themeDimensions.large
                val parameters = RouteParams(
                    9.0f,
                    themeShapes, themeTypography
                )

                // Content goes in as case 0 of ThemeContentLambda, which only invokes it or skips.
                DefaultPadding.theme(
                    themeChipColors, parameters, CardEvent.styles,
                    ComposableLambdaKt.composableLambda(2018255121, ThemeContentLambda(content, 0), composerImpl),
                    composerImpl, 3072, 0
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            // Runs this function again with the original flags when its scope is invalidated.
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                val block = endRestartGroup
                block.updateScope = object : Function2<Composer?, Int, Unit> {
                    fun restart(composer: Composer?, scopeChanged: Int) {
                        // Reruns with the caller's changed ORed with 1 rather than with dirty, so
                        // bits 1 and 2 stay as the caller passed them and the content comparison
                        // repeats when they were clear.
                        AppColors.ThemedContent(content, composer, changed or 1)
                    }

                    override fun invoke(composer: Composer?, scopeChanged: Int) {
                        restart(composer, scopeChanged)
                    }
                }
            }
        }
    }
}
