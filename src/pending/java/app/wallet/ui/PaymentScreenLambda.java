/*
 * Six shared singletons, told apart by $id, each render a fixed piece of sheet UI and capture no
 * arguments. Ids 0 to 2 draw the overflow menu icon and the link close and back buttons. Ids 3 and
 * 4 both render AddPaymentMethodDialog, and id 5 falls into the default branch, which shows
 * SpinnerAlt. Every branch first checks the incoming change mask and may skip. The link branches
 * also remember their callbacks in composer slots, so those callbacks are created once per slot.
 */
package app.wallet.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import paymentsheet.ui.PaymentSheetComposables;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;

import app.ui.compose.SelectorFunction;

import app.form.layout.DefaultsProvider;
import app.form.layout.DimensionHolder;
import app.form.layout.PageScaffold;

import resources.StringResources;

import lambdas.Util;

import cache.CacheFileResolver;

import material.ProgressBarState;

import vector.VectorIcon;

public final class PaymentScreenLambda implements Function2 {
    public static final PaymentScreenLambda linkBackContent;
    public static final PaymentScreenLambda linkCloseContent;
    public static final PaymentScreenLambda menuItemContent;
    public static final PaymentScreenLambda actionContent;
    public static final PaymentScreenLambda buttonContent;
    public static final PaymentScreenLambda footerContent;
    /**
     * Selects the branch. Any id other than 0 to 4, including footerContent's 5, runs the spinner
     * default.
     */
    public final int $id;

    static {
        // Each instance is built once at class load. ButtonComposables and ScreenComposables wrap
        // these same objects, so every user of a given field shares one lambda per id.
        final PaymentScreenLambda paymentScreenLambda = new PaymentScreenLambda(0);
        menuItemContent = paymentScreenLambda;
        linkCloseContent = new PaymentScreenLambda(1);
        linkBackContent = new PaymentScreenLambda(2);
        actionContent = new PaymentScreenLambda(3);
        buttonContent = new PaymentScreenLambda(4);
        footerContent = new PaymentScreenLambda(5);
    }


    public PaymentScreenLambda(final int $id) {
        this.$id = $id;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.$id) {
            default: {
                final Composer composer = (Composer)o;
                // Unlike the captured lambdas in this package, this class reads the mask through
                // Number.intValue and uses it only for the skip test.
                final int intValue = ((Number)o2).intValue();
                // Nothing changed and the composer allows skipping.
                if ((intValue & 0x3) == 0x2) {
                    final ComposerImpl composerImpl = (ComposerImpl)composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                SheetComposables.SpinnerAlt(composer, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = ((Number)o2).intValue();
                // A mask whose low two bits equal 2, such as 2 or 6 (binary 110), may skip when
                // the composer reports skipping. Masks of 0, 1, 3 or 7 always render.
                if ((intValue2 & 0x3) == 0x2) {
                    final ComposerImpl composerImpl2 = (ComposerImpl)composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same call as id 3. The two instances differ only in identity, and
                // ButtonComposables wraps each under a different key.
                SheetComposables.AddPaymentMethodDialog(composer2, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer3 = (Composer)o;
                final int intValue3 = ((Number)o2).intValue();
                if ((intValue3 & 0x3) == 0x2) {
                    final ComposerImpl composerImpl3 = (ComposerImpl)composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                SheetComposables.AddPaymentMethodDialog(composer3, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer4 = (Composer)o;
                final int intValue4 = ((Number)o2).intValue();
                if ((intValue4 & 0x3) == 0x2) {
                    final ComposerImpl composerImpl4 = (ComposerImpl)composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Back button descriptor: the back drawable with both boolean flags false, whereas
                // the close variant sets both to true.
                final LogoutEvent iconSource = new LogoutEvent(com.brainbehind.AlnoRio.R.drawable.stripe_link_back, false, false);
                final ComposerImpl composerImpl5 = (ComposerImpl)composer4;
                // Opens a replace group that holds the three remembered callbacks. The group is
                // closed before renderLink runs, which keeps the callbacks' slots separate from
                // whatever renderLink writes.
                composerImpl5.startReplaceGroup(1819914418);
                final ComposerImpl composerImpl6 = composerImpl5;
                Object invoke;
                // The first composition finds the slot empty and stores a new DefaultsProvider(6).
                // Later passes reuse that same object, so renderLink sees a stable callback
                // instance.
                if ((invoke = composerImpl5.rememberedValue()) == ComposerCompanion.empty) {
                    invoke = new DefaultsProvider(6);
                    composerImpl5.updateRememberedValue(invoke);
                }
                final Function0 function0 = (Function0)invoke;
                final ComposerImpl composerImpl7 = composerImpl5;
                Object invoke2;
                // The result of Util.replaceGroupAndRemember is compared to the empty marker just
                // like rememberedValue, so SelectorFunction(15) is built only when that keyed slot
                // is still empty.
                if ((invoke2 = Util.replaceGroupAndRemember(1819915858, composerImpl7, false)) == ComposerCompanion.empty) {
                    invoke2 = new SelectorFunction(15);
                    composerImpl7.updateRememberedValue(invoke2);
                }
                final Function1 function2 = (Function1)invoke2;
                final ComposerImpl composerImpl8 = composerImpl5;
                Object invoke3;
                if ((invoke3 = Util.replaceGroupAndRemember(1819917074, composerImpl8, false)) == ComposerCompanion.empty) {
                    invoke3 = new DefaultsProvider(7);
                    composerImpl8.updateRememberedValue(invoke3);
                }
                final Function0 function3 = (Function0)invoke3;
                composerImpl6.endReplaceGroup(false);
                // All three callbacks are passed after the group is closed, together with the
                // fixed mask 3504 unchanged.
                CacheFileResolver.renderLink(iconSource, function0, function2, function3, composerImpl6, 3504);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer6 = (Composer)o;
                final int intValue6 = ((Number)o2).intValue();
                if ((intValue6 & 0x3) == 0x2) {
                    final ComposerImpl composerImpl13 = (ComposerImpl)composer6;
                    if (composerImpl13.getSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Mirrors the back branch, using the close drawable, both flags true, its own
                // group keys, and factory arguments 4, 14 and 5.
                final LogoutEvent closeIcon = new LogoutEvent(com.brainbehind.AlnoRio.R.drawable.stripe_link_close, true, true);
                final ComposerImpl composerImpl14 = (ComposerImpl)composer6;
                composerImpl14.startReplaceGroup(-1195204784);
                Object closeInvoke;
                if ((closeInvoke = composerImpl14.rememberedValue()) == ComposerCompanion.empty) {
                    closeInvoke = new DefaultsProvider(4);
                    composerImpl14.updateRememberedValue(closeInvoke);
                }
                final Function0 closeFunction0 = (Function0)closeInvoke;
                Object closeInvoke2;
                if ((closeInvoke2 = Util.replaceGroupAndRemember(-1195203344, composerImpl14, false)) == ComposerCompanion.empty) {
                    closeInvoke2 = new SelectorFunction(14);
                    composerImpl14.updateRememberedValue(closeInvoke2);
                }
                final Function1 closeFunction1 = (Function1)closeInvoke2;
                Object closeInvoke3;
                if ((closeInvoke3 = Util.replaceGroupAndRemember(-1195202128, composerImpl14, false)) == ComposerCompanion.empty) {
                    closeInvoke3 = new DefaultsProvider(5);
                    composerImpl14.updateRememberedValue(closeInvoke3);
                }
                final Function0 closeFunction2 = (Function0)closeInvoke3;
                composerImpl14.endReplaceGroup(false);
                CacheFileResolver.renderLink(closeIcon, closeFunction0, closeFunction1, closeFunction2, composerImpl14, 3504);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer5 = (Composer)o;
                final int intValue5 = ((Number)o2).intValue();
                if ((intValue5 & 0x3) == 0x2) {
                    final ComposerImpl composerImpl9 = (ComposerImpl)composer5;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The icon and the label resolved from the show-menu string resource are fetched
                // on every pass that is not skipped; neither is remembered.
                final VectorIcon moreVertIcon = PaymentSheetComposables.getMoreVertIcon();
                final String stringResource = StringResources.stringResource(composer5, com.brainbehind.AlnoRio.R.string.stripe_show_menu);
                final ComposerImpl composerImpl10 = (ComposerImpl)composer5;
                composerImpl10.startReplaceGroup(-443512897);
                final ComposerImpl composerImpl11 = composerImpl10;
                // Reads the value provided for PageScaffold.secondaryStyle inside its own replace
                // group. Only its color field is used, passed as the fourth argument of
                // ProgressBarState.render along with a null third argument and masks 0 and 4.
                final DimensionHolder dimensionHolder = (DimensionHolder)composerImpl10.consume(PageScaffold.secondaryStyle);
                composerImpl11.endReplaceGroup(false);
                final int n = 0;
                final int n2 = 4;
                ProgressBarState.render(moreVertIcon, stringResource, null, dimensionHolder.color, composer5, n, n2);
                return Unit.INSTANCE;
            }
        }
    }
}
