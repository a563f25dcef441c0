/*
 * Provides two precomputed modifiers and the Label composable, which wraps a caller-supplied
 * content lambda inside DarkColors.Surface. Label builds a dirty word from per-argument change
 * checks and skips to the group end when nothing changed. Otherwise it resolves defaults between
 * startDefaults and endDefaults and renders. When endRestartGroup returns a scope, it registers a
 * SizedComposableLambda so the call can be repeated with the resolved values.
 */
package app.ui2;

import app.runtime.ComposerImpl;
import app.runtime.Composer;
import app.runtime.ScopeUpdate;
import androidx.compose.foundation.layout.c_2;
import app.theme.Palette;
import app.ui.dimens.DimensConstants;
import app.lambda.ComposableLambda;
import app.lambda.ComposableLambdaKt;
import app.modifier.Modifier2;
import app.modifier.ModifierCompanion;
import app.graphics.BorderStroke;
import app.shared.FontLoader;
import app.concurrency.DarkColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class PaddingDefaults {
    public static final Modifier2 spacerModifier;
    public static final Modifier2 rowModifier;

    static {
        // Both sizes below subtract this inset, giving 16 - 4 = 12 and 72 - 4 = 68 as the values
        // passed to c_2.r.
        float inset = 4;
        spacerModifier = c_2.r(ModifierCompanion.INSTANCE, 16 - inset);
        rowModifier = c_2.r(c_2.c(ModifierCompanion.INSTANCE, 1.0f), 72 - inset);
    }

    // flags carries the caller's change bits per argument, defaults the bits of arguments left at their default value.
    public static final void Label(Modifier2 modifier, long duration, String label, int maxLines, float alpha, Function0 onClick, Function3 content, Composer composer, int flags, int defaults) {
        int dirty;
        Function0 onClickValue;
        Function3 contentValue;
        Modifier2 modifierValue;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1970697607);
        // Each argument owns a 3-bit slot of dirty: modifier at bits 1-3, duration at 4-6, and so
        // on up by three. A defaulted argument gets both low bits (6). A nonzero slot already
        // present in flags is kept without querying the composer. Otherwise the changed check
        // picks 4 for changed or 2 for unchanged.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = flags | 6;
        } else if ((flags & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        int durationDefault = defaults & 2;
        if (durationDefault != 0) {
            dirty |= 48;
        } else if ((flags & 48) == 0) {
            dirty |= composerImpl.changedLong(duration) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= composerImpl.changed(label) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            int maxLinesBits;
            // A defaulted maxLines is recorded as unchanged (1024), and its whole slot is cleared
            // later once the default 3 is substituted.
            if ((defaults & 8) == 0 && composerImpl.changedInt(maxLines)) {
                maxLinesBits = 2048;
            } else {
                maxLinesBits = 1024;
            }
            dirty |= maxLinesBits;
        }
        int alphaDefault = defaults & 16;
        if (alphaDefault != 0) {
            dirty |= 24576;
        } else if ((flags & 24576) == 0) {
            dirty |= composerImpl.changedFloat(alpha) ? 16384 : 8192;
        }
        int onClickDefault = defaults & 32;
        if (onClickDefault != 0) {
            dirty |= 196608;
            onClickValue = onClick;
        } else if ((flags & 196608) == 0) {
            onClickValue = onClick;
            dirty |= composerImpl.changedInstance(onClickValue) ? 131072 : 65536;
        } else {
            onClickValue = onClick;
        }
        int contentDefault = defaults & 64;
        if (contentDefault != 0) {
            dirty |= 1572864;
            contentValue = content;
        } else if ((flags & 1572864) == 0) {
            contentValue = content;
            dirty |= composerImpl.changedInstance(contentValue) ? 1048576 : 524288;
        } else {
            contentValue = content;
        }
        // Skips only when getSkipping is true, every slot's low bit is set and bit 0 of flags is
        // clear. With all seven arguments unchanged, the masked sum is
        // 2+16+128+1024+8192+65536+524288 = 599186. A changed label contributes 256 instead of
        // 128, so the sum is 599058 and the call recomposes.
        if ((dirty & 599187) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifierValue = modifier;
        } else {
            composerImpl.startDefaults();
            // Defaults are substituted only when bit 0 of flags is clear or the composer reports
            // them invalid. A call with bit 0 set, which SizedComposableLambda requests by ORing
            // it in, keeps the values it was given.
            if ((flags & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                modifierValue = modifierDefault != 0 ? c_2.f(c_2.d(ModifierCompanion.INSTANCE, 1.0f), DimensConstants.defaultSpacing) : modifier;
                duration = durationDefault != 0 ? BorderStroke.defaultColor : duration;
                if ((defaults & 8) != 0) {
                    // -7169 is ~7168, which clears bits 10-12, the whole maxLines slot.
                    dirty &= -7169;
                    maxLines = 3;
                }
                if (alphaDefault != 0) {
                    alpha = 12;
                }
                if (onClickDefault != 0) {
                    onClickValue = null;
                }
                if (contentDefault != 0) {
                    contentValue = PasswordLambdaCacheA.composableLambda;
                }
            } else {
                composerImpl.skipToGroupEnd();
                modifierValue = modifier;
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
            }
            composerImpl.endDefaults();
            long blue = Palette.blue;
            Modifier2 decoratedModifier = FontLoader.decorate(modifierValue, 12, null, blue, blue, 6);
            long contentColor = BorderStroke.contentColor;
            ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(1170129603, new DialogContent(onClickValue, label, maxLines, contentValue), composerImpl);
            // Shifting by 3 moves each slot one argument over to fit Surface's parameter order.
            // Duration's bits 4-6 land on 7-9 (mask 896), Surface's third slot, and alpha's bits
            // 13-15 land on 16-18 (mask 458752), its sixth slot.
            int shiftedDirty = dirty << 3;
            // 1576960 adds fixed bits in the contentColor and content-lambda slots. The trailing
            // 18 sets bits 1 and 4, the positions of the two null arguments, following the same
            // one-bit-per-argument convention as Label's own defaults.
            DarkColors.Surface(decoratedModifier, null, duration, contentColor, null, alpha, composableLambda, composerImpl, (shiftedDirty & 896) | 1576960 | (shiftedDirty & 458752), 18);
        }
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // Captures the resolved values, so any defaults picked above are replayed, together
            // with the original flags and defaults masks.
            scopeUpdate.block = new SizedComposableLambda(modifierValue, duration, label, maxLines, alpha, onClickValue, contentValue, flags, defaults);
        }
    }
}
