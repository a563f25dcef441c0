/*
 * Composes a badge label whose text style is interpolated between startStyle and endStyle and
 * whose colors come from two animated BorderStroke states. invoke either skips the current group
 * or resolves the style with AppTheme.resolveStyle at the stored fraction, replaces its brush with
 * the styleColorState brush when enabled, and passes the colorState brush, that style and content
 * to ItemBadge.BadgeLabel.
 */
package material.textfield;

import theme.AppTheme;

import app.text.styles.TextStyle;

import badge.ItemBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerImpl;

import animation.AnimatedValue;

import graphics.BorderStroke;

public final class StyledTextFieldRenderer implements Function2 {
    public final float fraction;
    public final AnimatedValue colorState;
    public final Function2 content;
    public final TextStyle endStyle;
    public final boolean enabled;
    public final TextStyle startStyle;
    public final AnimatedValue styleColorState;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ComposerImpl composerImpl;
        // Skipping is considered only when the low two bits of p2 equal 2 (e.g. 6 & 3 = 2) and the
        // composer reports it is skipping; values such as 1 or 3 always compose.
        if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipCurrentGroup();
        } else {
            TextStyle resolveStyle = AppTheme.resolveStyle(this.startStyle, this.endStyle, this.fraction);
            if (this.enabled) {
                resolveStyle = TextStyle.copy(resolveStyle, ((BorderStroke) this.styleColorState.value.getValue()).brush, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214);
            }
            // Both animated values are read here, inside composition rather than at construction,
            // so each invocation uses their current brushes.
            ItemBadge.BadgeLabel(((BorderStroke) this.colorState.value.getValue()).brush, resolveStyle, this.content, composer, 0);
        }
        return Unit.INSTANCE;
    }

    public StyledTextFieldRenderer(TextStyle startStyle, TextStyle endStyle, float fraction, AnimatedValue colorState, Function2 content, boolean enabled, AnimatedValue styleColorState) {
        this.startStyle = startStyle;
        this.endStyle = endStyle;
        this.fraction = fraction;
        this.colorState = colorState;
        this.content = content;
        this.enabled = enabled;
        this.styleColorState = styleColorState;
    }
}
