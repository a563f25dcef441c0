/*
 * Defers a call to one of sixteen composables, each taking only a no-argument action, a composer
 * and change flags, until a composer and changed value are supplied. The kind chosen at
 * construction selects the composable, and the action is passed through as captured. The changed
 * flags always come from the captured flags field, never from the changed argument.
 */
package app.lambdas;

import runtime.Composer;
import runtime.ComposerUtils;

import components.ItemBadge;

import telneno.AddCardScreen;

import app.address.ui.AddressSimilarity;

import app.selmenix.ui.ComposeUiHelpers;
import app.selmenix.ui.ExcursionUiKt;
import app.selmenix.ui.FilterItemKt;
import app.selmenix.ui.ScreenHelpers;
import app.selmenix.ui.SheetComposables;

import app.elements.UiHelpers;

import resolver.ResolverKt;

import app.shared.ButtonHelper;
import app.shared.FontLoader;

import app.wallet.WalletComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import icons.IconPainterKt;

// Composable lambda (composer, changed) that passes the captured action to the
// composable chosen by `kind`, with the captured change flags marked as forced.
public final class SwitchedFunction2 implements Function2 {

    /**
     * Selects the target in invoke; 0 to 14 map to their own cases and every other value, negative
     * included, to SimilarityHint.
     */
    public final int kind;
    /**
     * Passed unchanged to the target composable; this class never calls it itself.
     */
    public final Function0 action;
    /**
     * Captured change flags; each call sets bit 0 on a copy before forwarding, so the field itself
     * is never modified.
     */
    public final int flags;

    /**
     * Takes flags before kind, so swapped int arguments compile but select a different composable
     * and forward different flags.
     */
    public SwitchedFunction2(int flags, int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                ((Integer) o2).intValue();
                // For flags 0 the value handed to updateChangedFlags is 1, and for flags 4 it is
                // 5; the result of updateChangedFlags is what the composable receives.
                int $dirty1 = ComposerUtils.updateChangedFlags(this.flags | 1);
                WalletComposeKt.ContactSupportRow(this.action, (Composer) o1, $dirty1);
                return Unit.INSTANCE;
            case 1:
                ((Integer) o2).intValue();
                int $dirty2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                // Every case from here on repeats the same three steps as kind 0, differing only
                // in which composable receives the action.
                ItemBadge.Badge(this.action, (Composer) o1, $dirty2);
                return Unit.INSTANCE;
            case 2:
                ((Integer) o2).intValue();
                int $dirty3 = ComposerUtils.updateChangedFlags(this.flags | 1);
                IconPainterKt.IconButton(this.action, (Composer) o1, $dirty3);
                return Unit.INSTANCE;
            case 3:
                ((Integer) o2).intValue();
                int $dirty4 = ComposerUtils.updateChangedFlags(this.flags | 1);
                // Kinds 3 and 4 share ResolverKt but target ActionContent and ActionFooter
                // respectively.
                ResolverKt.ActionContent(this.action, (Composer) o1, $dirty4);
                return Unit.INSTANCE;
            case 4:
                ((Integer) o2).intValue();
                int $dirty5 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ResolverKt.ActionFooter(this.action, (Composer) o1, $dirty5);
                return Unit.INSTANCE;
            case 5:
                ((Integer) o2).intValue();
                int $dirty6 = ComposerUtils.updateChangedFlags(this.flags | 1);
                FilterItemKt.FilterItem(this.action, (Composer) o1, $dirty6);
                return Unit.INSTANCE;
            case 6:
                ((Integer) o2).intValue();
                int $dirty7 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ExcursionUiKt.ShowRouteButton(this.action, (Composer) o1, $dirty7);
                return Unit.INSTANCE;
            case 7:
                ((Integer) o2).intValue();
                int $dirty8 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ComposeUiHelpers.FilterSheetHeader(this.action, (Composer) o1, $dirty8);
                return Unit.INSTANCE;
            case 8:
                ((Integer) o2).intValue();
                int $dirty9 = ComposerUtils.updateChangedFlags(this.flags | 1);
                // Kinds 8 and 9 both target SheetComposables but call two different composables,
                // WelcomeScreen and WelcomeContent, so they are not interchangeable.
                SheetComposables.WelcomeScreen(this.action, (Composer) o1, $dirty9);
                return Unit.INSTANCE;
            case 9:
                ((Integer) o2).intValue();
                int $dirty10 = ComposerUtils.updateChangedFlags(this.flags | 1);
                SheetComposables.WelcomeContent(this.action, (Composer) o1, $dirty10);
                return Unit.INSTANCE;
            case 10:
                ((Integer) o2).intValue();
                int $dirty11 = ComposerUtils.updateChangedFlags(this.flags | 1);
                UiHelpers.SplashScreen(this.action, (Composer) o1, $dirty11);
                return Unit.INSTANCE;
            case 11:
                ((Integer) o2).intValue();
                int $dirty12 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ScreenHelpers.ImportantNoticeTopBar(this.action, (Composer) o1, $dirty12);
                return Unit.INSTANCE;
            case 12:
                ((Integer) o2).intValue();
                int $dirty13 = ComposerUtils.updateChangedFlags(this.flags | 1);
                AddCardScreen.AddCardButton(this.action, (Composer) o1, $dirty13);
                return Unit.INSTANCE;
            case 13:
                ((Integer) o2).intValue();
                int $dirty14 = ComposerUtils.updateChangedFlags(this.flags | 1);
                FontLoader.FontPreview(this.action, (Composer) o1, $dirty14);
                return Unit.INSTANCE;
            case 14:
                ((Integer) o2).intValue();
                int $dirty15 = ComposerUtils.updateChangedFlags(this.flags | 1);
                ButtonHelper.ActionButton(this.action, (Composer) o1, $dirty15);
                return Unit.INSTANCE;
            // Reached by kind 15 and by any value outside 0 to 14, so an unexpected kind still
            // renders SimilarityHint instead of failing.
            default:
                ((Integer) o2).intValue();
                int $dirty16 = ComposerUtils.updateChangedFlags(this.flags | 1);
                AddressSimilarity.SimilarityHint(this.action, (Composer) o1, $dirty16);
                return Unit.INSTANCE;
        }
    }
}
