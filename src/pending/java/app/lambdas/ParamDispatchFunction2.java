/*
 * Bundles the arguments of one of seven composable calls so the call can be replayed later from
 * just a composer and a changed value. Each constructor fills the shared fields target, extra,
 * index and mask in the slot order its kind expects, and invoke casts them back to the types that
 * kind's composable takes. Three constructors fix the kind themselves; the other two take it as
 * the last argument.
 */
package app.lambdas;

import runtime.Composer;
import runtime.ComposerUtils;

import components.CacheFileResolver;

import app.concurrency.DarkColors;

import app.selmenix.ui.ComposeUiHelpers;
import app.selmenix.ui.NavArgResolver;

import app.wallet.WalletComposeKt;
import walletui.PainterSource;

import excursion.search.ExcursionSearchResultItem;

import layout.ConstraintTargetList;

import ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import dialog.DialogRenderer;

import icons.IconPainterKt;

/**
 * Composable lambda {@code (composer, changed)} that calls the composable
 * selected by {@code kind} with the captured values and the captured change
 * flags marked as forced.
 */
public final class ParamDispatchFunction2 implements Function2 {

    public final int kind;
    public final int index;
    /**
     * Holds a Modifier2, an ExcursionSearchResultItem or a Function0 depending on kind; a mismatch
     * between constructor and kind fails with ClassCastException only when invoke runs.
     */
    public final Object target;
    public final Object extra;
    /**
     * Change flags forwarded to the composable after bit 0 is set; for kind 2 it is instead passed
     * as the trailing argument.
     */
    public final int mask;

    public ParamDispatchFunction2(int index, Object target, Function0 extra, int mask, int kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
        this.extra = extra;
        this.mask = mask;
    }

    /**
     * Fixes kind 5; the int parameter named kind is stored as index and reaches DeleteCardDialog
     * as its first argument, while onConfirm goes to extra and onDismiss to target.
     */
    public ParamDispatchFunction2(int kind, Function1 onConfirm, Function0 onDismiss, int mask) {
        this.kind = 5;
        this.index = kind;
        this.extra = onConfirm;
        this.target = onDismiss;
        this.mask = mask;
    }

    public ParamDispatchFunction2(PainterSource painter, Modifier2 modifier, int tintColor, int mask) {
        this.kind = 3;
        this.extra = painter;
        this.target = modifier;
        this.index = tintColor;
        this.mask = mask;
    }

    public ParamDispatchFunction2(Object target, int index, Function1 extra, int mask, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.extra = extra;
        this.mask = mask;
    }

    /**
     * Fixes kind 2; rating is stored in index, which invoke then treats as the change flags, and
     * mask becomes the last argument of RenderDialog.
     */
    public ParamDispatchFunction2(Modifier2 modifier, ConstraintTargetList constraintTarget, int rating, int mask) {
        this.kind = 2;
        this.target = modifier;
        this.extra = constraintTarget;
        this.index = rating;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                ((Integer) o2).getClass();
                // ORing in 1 sets bit 0 of the flags, so a captured mask of 6 becomes 7 before
                // updateChangedFlags.
                int $dirty = ComposerUtils.updateChangedFlags(this.mask | 1);
                WalletComposeKt.RatingBar((Modifier2) this.target, this.index, (Function1) this.extra, (Composer) o1, $dirty);
                return Unit.INSTANCE;
            case 1:
                ((Integer) o2).getClass();
                int $dirty2 = ComposerUtils.updateChangedFlags(this.mask | 1);
                CacheFileResolver.FileItem(this.index, (Modifier2) this.target, (Function0) this.extra, (Composer) o1, $dirty2);
                return Unit.INSTANCE;
            case 2:
                ((Integer) o2).getClass();
                int $dirty3 = ComposerUtils.updateChangedFlags(this.index | 1);
                DialogRenderer.RenderDialog((Modifier2) this.target, (ConstraintTargetList) this.extra, (Composer) o1, $dirty3, this.mask);
                return Unit.INSTANCE;
            case 3:
                ((Integer) o2).getClass();
                int $dirty4 = ComposerUtils.updateChangedFlags(this.mask | 1);
                IconPainterKt.PainterIcon((PainterSource) this.extra, (Modifier2) this.target, this.index, (Composer) o1, $dirty4);
                return Unit.INSTANCE;
            case 4:
                ((Integer) o2).getClass();
                int $dirty5 = ComposerUtils.updateChangedFlags(this.mask | 1);
                DarkColors.ExcursionItem((ExcursionSearchResultItem) this.target, this.index, (Function1) this.extra, (Composer) o1, $dirty5);
                return Unit.INSTANCE;
            case 5:
                ((Integer) o2).intValue();
                int $dirty6 = ComposerUtils.updateChangedFlags(this.mask | 1);
                ComposeUiHelpers.DeleteCardDialog(this.index, (Function1) this.extra, (Function0) this.target, (Composer) o1, $dirty6);
                return Unit.INSTANCE;
            // Any kind other than 0 to 5 reaches NavigationButtons, which needs both target and
            // extra to be Function0, as the first constructor supplies.
            default:
                ((Integer) o2).getClass();
                int $dirty7 = ComposerUtils.updateChangedFlags(this.mask | 1);
                NavArgResolver.NavigationButtons(this.index, (Function0) this.target, (Function0) this.extra, (Composer) o1, $dirty7);
                return Unit.INSTANCE;
        }
    }

}
