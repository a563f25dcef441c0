/*
 * Packs up to four object arguments and two ints so that a single Function2 class can later replay
 * one of eight composable calls, chosen by kind. invoke takes the Composer as its first argument
 * and ignores the second. It casts the stored objects to the parameter types of the chosen call
 * and returns Unit. The first two constructors take kind from the caller, and the third always
 * builds kind 2. The casts happen only in invoke, so a kind paired with objects of the wrong types
 * fails there with ClassCastException, not at construction.
 */
package app.compose;

import app.content.NetworkState;

import app.ui.lazy.BoundsOwner;

import app.selmenix.ui.FilterItemKt;
import app.selmenix.ui.ScreenHelpers;

import runtime.Composer;
import runtime.ComposerUtils;

import lambda.ComposableLambda;

import ui.Modifier2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import route.DefaultPadding;
import route.RouteHost;
import route.RouteParams;
import route.RouteState;

import app.cart.ui.CartScreensKt;
import app.cart.ui.ProductItemViews;
import app.cart.ui.RedeemVoucherScreenDataState;

import theme.ColorScheme;

import layout.ActionSheet;

import app.registration.RegisterCardContent;
import app.registration.RegisterCardScreenState;

import app.purchase.detail.PurchaseDetailsKt;
import app.purchase.detail.PurchaseDetailScreenState;

import app.items.BuyNewCard;

import dialog.DialogRenderer;

import viewmodel.ParamsViewModel;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Values 0 to 6 each select one call; any other value falls to
     * RegisterCardContent.ContentContainer.
     */
    public final int kind;
    /**
     * For most kinds this is the mask passed through updateChangedFlags; for kind 2 it is a plain
     * int argument of FilterItem.
     */
    public final int number;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * For most kinds this is passed to the call unchanged after the Composer; for kind 2 it is the
     * mask fed to updateChangedFlags.
     */
    public final int flags;

    public ComposeLambdaWrapper(Object first, Object second, Object third, Object fourth, int number, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.number = number;
        this.flags = flags;
    }

    /**
     * The Function1 is stored in fourth and the Function in third; invoke passes fourth ahead of
     * third for kinds 5 and 6.
     */
    public ComposeLambdaWrapper(Object first, Object second, Function1 fourth, Function third, int number, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.number = number;
        this.flags = flags;
    }

    /**
     * Always sets kind to 2, so invoke will call FilterItem with these values.
     */
    public ComposeLambdaWrapper(ColorScheme colorScheme, ScreenHelpers screenHelpers, int number, String text, Function1 function1, int flags) {
        this.kind = 2;
        this.first = colorScheme;
        this.second = screenHelpers;
        this.number = number;
        this.third = text;
        this.fourth = function1;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // ORing 1 sets the lowest bit before updateChangedFlags, so a stored 6 becomes 7
                // while a stored 7 stays 7.
                int changed = ComposerUtils.updateChangedFlags(this.number | 1);
                CardSummaryScreenKt.CardSummaryScreen((ParamsViewModel) this.first, (NetworkState) this.second, (String) this.third, (Function1) this.fourth, (Composer) obj, changed, this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = ComposerUtils.updateChangedFlags(this.number | 1);
                DialogRenderer.render((ComposableLambda) this.first, (ComposableLambda) this.second, (Modifier2) this.third, (ActionSheet) this.fourth, (Composer) obj, changed, this.flags);
                return Unit.INSTANCE;
            }
            case 2: {
                // Here flags, not number, supplies the mask, and FilterItem gets no trailing int
                // after it.
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                FilterItemKt.FilterItem((ColorScheme) this.first, (ScreenHelpers) this.second, this.number, (String) this.third, (Function1) this.fourth, (Composer) obj, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = ComposerUtils.updateChangedFlags(this.number | 1);
                DefaultPadding.content((RouteHost) this.first, (RouteParams) this.second, (RouteState) this.third, (ComposableLambda) this.fourth, (Composer) obj, changed, this.flags);
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = ComposerUtils.updateChangedFlags(this.number | 1);
                CartScreensKt.PromoCodeSection((Modifier2) this.first, (RedeemVoucherScreenDataState) this.second, (BoundsOwner) this.third, (Function1) this.fourth, (Composer) obj, changed, this.flags);
                return Unit.INSTANCE;
            }
            case 5: {
                int changed = ComposerUtils.updateChangedFlags(this.number | 1);
                // fourth goes before third here, the reverse of cases 0, 3 and 4.
                ProductItemViews.ProductItem((BuyNewCard) this.first, (Modifier2) this.second, (Function1) this.fourth, (Function1) this.third, (Composer) obj, changed, this.flags);
                return Unit.INSTANCE;
            }
            case 6: {
                int changed = ComposerUtils.updateChangedFlags(this.number | 1);
                PurchaseDetailsKt.PurchaseDetailsCard((Modifier2) this.first, (PurchaseDetailScreenState) this.second, (Function1) this.fourth, (Function0) this.third, (Composer) obj, changed, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposerUtils.updateChangedFlags(this.number | 1);
                RegisterCardContent.ContentContainer((Modifier2) this.first, (RegisterCardScreenState) this.second, (Function2) this.third, (Function1) this.fourth, (Composer) obj, changed, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
