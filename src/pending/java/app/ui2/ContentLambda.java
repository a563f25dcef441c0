/*
 * Renders one of three composables from a stored boolean and one-argument callback, chosen by the
 * int passed first to the constructor. Values 0 and 1 draw Button.Render with the same padded
 * modifier and differ only in the color source: a fixed palette blue or the noeBlue color
 * resource. Any other value remembers a wrapper around the callback, builds card colors from the
 * theme's color system and draws BottomSheetKt.Render. Every branch checks the changed bits first
 * so unchanged content can be skipped, then returns Unit.
 */
package app.ui2;

import animation.AnimationKt;

import app.concurrency.DarkColors;

import app.screens.Button;
import app.screens.ButtonColors;

import app.bottomsheet.AppDivider;
import app.bottomsheet.BottomSheetKt;
import app.bottomsheet.CardColors;

import app.theme.ColorScheme;
import app.theme.ColorSystem;
import app.theme.Palette;
import app.theme.ThemeKt;

import modifier.Modifier2;
import modifier.ModifierCompanion;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Function1 content;
    /**
     * Variant selector despite its name: 0 and 1 pick the two button styles, any other value the
     * bottom sheet.
     */
    public final int enabled;
    /**
     * Passed as the first argument to whichever Render call the variant picks.
     */
    public final boolean onAction;

    public ContentLambda(int i, Function1 function1, boolean z) {
        this.enabled = i;
        this.onAction = z;
        this.content = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) obj;
        switch (this.enabled) {
            case 0:
                // Skips the group when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).getSkipping()) {
                    // Reached when the low two bits of the changed int are not 2 or skipping is
                    // off; e.g. 6 & 3 = 2 may skip, while 3 & 3 = 3 composes.
                    Modifier2 modifier2PlusInternal = androidx.compose.foundation.layout.a_2.o(ModifierCompanion.Default, 0.0f, 0.0f, 6, 0.0f, 11);
                    // The same palette blue fills both of the first two color arguments of
                    // buttonColors.
                    long j = Palette.blue;
                    ButtonColors buttonColorsButtonColors = AnimationKt.buttonColors(j, j, 0L, (Composer) composer, 54, 28);
                    Function1 function1 = this.content;
                    Button.Render(this.onAction, function1, modifier2PlusInternal, false, null, buttonColorsButtonColors, composer, 384, 24);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).getSkipping()) {
                    Modifier2 modifier2PlusInternal2 = androidx.compose.foundation.layout.a_2.o(ModifierCompanion.Default, 0.0f, 0.0f, 6, 0.0f, 11);
                    // The resource is read again for the second color argument, so both colors
                    // match.
                    long jColorResource = DarkColors.colorResource(composer, com.brainbehind.AlnoRio.R.color.noeBlue);
                    ButtonColors buttonColorsButtonColors2 = AnimationKt.buttonColors(jColorResource, DarkColors.colorResource(composer, com.brainbehind.AlnoRio.R.color.noeBlue), 0L, (Composer) composer, 0, 28);
                    Function1 function12 = this.content;
                    Button.Render(this.onAction, function12, modifier2PlusInternal2, false, null, buttonColorsButtonColors2, composer, 384, 24);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl = (ComposerImpl) composer).getSkipping()) {
                    // Cast again here because composerImpl is assigned only when the skip check
                    // reaches its second operand.
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    // Each start is closed by the matching end before the next group opens.
                    composerImpl2.startReplaceableGroup(-1786940955);
                    Function1 function13 = this.content;
                    boolean zChanged = composerImpl2.changed(function13);
                    Object objRememberedValue = composerImpl2.rememberedValue();
                    // Remembers the wrapped callback until the content lambda changes.
                    if (zChanged || objRememberedValue == ComposerCompanion.Empty) {
                        // On first composition the slot holds ComposerCompanion.Empty, so the
                        // wrapper is built here even when changed() is false.
                        objRememberedValue = new io.ktor.http.a_2(16, function13);
                        composerImpl2.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function14 = (Function1) objRememberedValue;
                    composerImpl2.endReplaceableGroup(false);
                    CardColors colors = AppDivider.defaultCardColors(composerImpl2);
                    composerImpl2.startReplaceableGroup(1836625366);
                    // Each of the three reads below opens its own group, consumes the same local
                    // and takes its surface field, so background, surface and primary all hold the
                    // same color.
                    CompositionLocal compositionLocal = ThemeKt.colorSystemLocal;
                    Object objConsume = composerImpl2.consume(compositionLocal);
                    composerImpl2.endReplaceableGroup(false);
                    ColorScheme background = ((ColorSystem) objConsume).surface;
                    composerImpl2.startReplaceableGroup(1836625366);
                    Object objConsume2 = composerImpl2.consume(compositionLocal);
                    composerImpl2.endReplaceableGroup(false);
                    ColorScheme surface = ((ColorSystem) objConsume2).surface;
                    composerImpl2.startReplaceableGroup(1836625366);
                    Object objConsume3 = composerImpl2.consume(compositionLocal);
                    composerImpl2.endReplaceableGroup(false);
                    ColorScheme primary = ((ColorSystem) objConsume3).surface;
                    // Copies the default card colors, putting the surface color in three positions
                    // and 0L in the others.
                    CardColors cardColorsCreate = CardColors.create$default(colors, background.color, 0L, surface.color, primary.color, 0L, 0L, 3707);
                    // Receives the remembered wrapper, not the raw callback, so the same instance
                    // is reused until the callback changes.
                    BottomSheetKt.Render(this.onAction, function14, null, false, cardColorsCreate, null, composerImpl2, 0, 44);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
