/*
 * Lays out a button's inner row: an optional icon, an 8dp spacer and the label, with the icon
 * placed before or after the label according to alignment. The variant picks the styling: 0 gives
 * a 15dp icon tinted with iconTint and white text, 1 keeps those colours but passes no icon
 * modifier, and 2 or any other value uses iconTintAlt and black text. Colours and typography come
 * from composition locals through two small reader methods that invoke calls again for each themed
 * value.
 */
package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorSystem
import app.theme.colorSystemLocal
import app.theme.typographyLocal
import app.screens.BadgeText
import app.screens.TextComponent
import layout.ButtonScope
import layout.CheckoutSpacer
import painter.Painter
import runtime.Composer
import runtime.ComposerImpl
import style.ColorPalette

/**
 * Implements a three-argument function, so an instance can be passed wherever button content is
 * expected; all four fields are fixed at construction.
 */
class ButtonContent(val alignment: ButtonAlignment, val icon: Painter?, val text: String, val variant: Int) : Function3<ButtonScope, Composer, Int, Unit> {
	public override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
		composer as ComposerImpl
		// When the changed flags and the composer both allow skipping, nothing is emitted and the
		// earlier output stays in place.
		if((changed and 17) == 16 && composer.skipping) composer.skipToGroupEnd()
		else when(variant) {
			0 -> {
				composer.startReplaceableGroup(-1046172394)
				// A null icon drops both the icon and its spacer, leaving only the text.
				if(alignment == ButtonAlignment.Start && icon != null) BadgeText(icon, text, Modifier.size(15.dp), colorSystem(composer).surface.iconTint, composer, 384, 0)
				if(alignment == ButtonAlignment.Start && icon != null) CheckoutSpacer(composer, Modifier.width(8.dp))
				// This closes the group opened above, so it wraps only the leading icon and
				// spacer; the text and the trailing pieces sit outside any group.
				composer.end(false)
				TextComponent(text, null, colorSystem(composer).text.white, 0L, null, null, null, 0L, null, ColorPalette(3), 0L, 0, false, 0, 0, null, typography(composer).button.sm, composer, 0, 0, 65018)
				// With End alignment the order is mirrored: the spacer comes after the text, then
				// the icon.
				if(alignment == ButtonAlignment.End && icon != null) CheckoutSpacer(composer, Modifier.width(8.dp))
				if(alignment == ButtonAlignment.End && icon != null) BadgeText(icon, text, Modifier.size(15.dp), colorSystem(composer).surface.iconTint, composer, 384, 0)
			}
			1 -> {
				composer.startReplaceableGroup(-1582585043)
				// Same colours as variant 0, but BadgeText gets no modifier, so the 15dp size is
				// not applied.
				if(alignment == ButtonAlignment.Start && icon != null) BadgeText(icon, text, null, colorSystem(composer).surface.iconTint, composer, 0, 4)
				if(alignment == ButtonAlignment.Start && icon != null) CheckoutSpacer(composer, Modifier.width(8.dp))
				composer.end(false)
				TextComponent(text, null, colorSystem(composer).text.white, 0L, null, null, null, 0L, null, ColorPalette(3), 0L, 0, false, 0, 0, null, typography(composer).button.sm, composer, 0, 0, 65018)
				if(alignment == ButtonAlignment.End && icon != null) CheckoutSpacer(composer, Modifier.width(8.dp))
				if(alignment == ButtonAlignment.End && icon != null) BadgeText(icon, text, null, colorSystem(composer).surface.iconTint, composer, 0, 4)
			}
			2 -> {
				composer.startReplaceableGroup(-991729500)
				// Variant 2 switches to the alternate icon tint and black text.
				if(alignment == ButtonAlignment.Start && icon != null) BadgeText(icon, text, null, colorSystem(composer).surface.iconTintAlt, composer, 0, 4)
				if(alignment == ButtonAlignment.Start && icon != null) CheckoutSpacer(composer, Modifier.width(8.dp))
				composer.end(false)
				TextComponent(text, null, colorSystem(composer).text.black, 0L, null, null, null, 0L, null, ColorPalette(3), 0L, 0, false, 0, 0, null, typography(composer).button.sm, composer, 0, 0, 65018)
				if(alignment == ButtonAlignment.End && icon != null) CheckoutSpacer(composer, Modifier.width(8.dp))
				if(alignment == ButtonAlignment.End && icon != null) BadgeText(icon, text, null, colorSystem(composer).surface.iconTintAlt, composer, 0, 4)
			}
			else -> {
				// Any variant other than 0, 1 or 2, such as 3 or -1, renders exactly like variant
				// 2; only the group key differs.
				composer.startReplaceableGroup(622997915)
				if(alignment == ButtonAlignment.Start && icon != null) BadgeText(icon, text, null, colorSystem(composer).surface.iconTintAlt, composer, 0, 4)
				if(alignment == ButtonAlignment.Start && icon != null) CheckoutSpacer(composer, Modifier.width(8.dp))
				composer.end(false)
				TextComponent(text, null, colorSystem(composer).text.black, 0L, null, null, null, 0L, null, ColorPalette(3), 0L, 0, false, 0, 0, null, typography(composer).button.sm, composer, 0, 0, 65018)
				if(alignment == ButtonAlignment.End && icon != null) CheckoutSpacer(composer, Modifier.width(8.dp))
				if(alignment == ButtonAlignment.End && icon != null) BadgeText(icon, text, null, colorSystem(composer).surface.iconTintAlt, composer, 0, 4)
			}
		}
	}

	// Theme values are read inside their own replaceable groups.
	private fun colorSystem(composer: ComposerImpl): ColorSystem {
		composer.startReplaceableGroup(1836625366)
		// The cast assumes the local holds a ColorSystem; any other value throws a
		// ClassCastException.
		val colors = composer.consume(colorSystemLocal) as ColorSystem
		composer.end(false)
		return colors
	}

	/**
	 * Reads typographyLocal the same way as colorSystem; invoke only uses its button.sm style.
	 */
	private fun typography(composer: ComposerImpl): AppTypography {
		composer.startReplaceableGroup(339115919)
		val typography = composer.consume(typographyLocal) as AppTypography
		composer.end(false)
		return typography
	}
}
