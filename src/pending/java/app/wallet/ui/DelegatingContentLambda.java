/*
 * Packs the arguments for one of eight screen or widget renderers into a single Function2, with
 * $id choosing which renderer invoke calls. The two Object fields hold values of a different type
 * in each variant and are cast back only inside the matching switch case. An $id paired with the
 * wrong objects therefore fails with a ClassCastException when invoke runs, not at construction.
 * Every case takes the Composer from the first argument, ignores the value of the second, and
 * returns Unit.
 */
package app.wallet.ui;

import theme.AppTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import resources.StringResources;
import cache.CacheFileResolver;
import timeout.TimeoutState;
import ui.Modifier2;
import painter.Painter;
import ui.ContentScale;
import icons.IconPainterKt;
import app.auth.viewmodel.LoginScreenKt;
import app.auth.viewmodel.LoginDataState;
import telneno.AddCardScreen;
import telneno.TelneNoScreenState;
import app.card.ui2.CardScreens;
import app.card.ui2.EditCardDataScreenState;
import app.cart.ui.CartItemViewsKt;
import app.items.ExtendCard;
import fields.Renderer;
import runtime.Composer;
import runtime.ComposerUtils;

public final class DelegatingContentLambda implements Function2 {
    /**
     * $$changed and $$default are the two mask ints forwarded to the target. In most cases
     * $$changed becomes the converted change mask and $$default is passed as is, but the id 3
     * variant uses them the other way round.
     */
    public final int $$changed;
    public final int $$default;
    /**
     * Selects the switch case. Values 0 to 6 pick a named case, and any other value, such as 7 or
     * -1, runs the cart item card branch.
     */
    public final int $id;
    public final Object $onItem;
    public final Modifier2 $onRefresh;
    public final Object $paymentPhases;

    /**
     * Fixes $id at 3, the icon branch. The first int lands in $$changed and is later passed as
     * renderIcon's leading argument, while the last int becomes the change mask.
     */
    public DelegatingContentLambda(final int $$changed, final Painter $paymentPhases, final ContentScale $onItem, final Modifier2 $onRefresh, final int $$default) {
        this.$id = 3;
        this.$$changed = $$changed;
        this.$paymentPhases = $paymentPhases;
        this.$onItem = $onItem;
        this.$onRefresh = $onRefresh;
        this.$$default = $$default;
    }

    /**
     * General form with a caller-chosen id. The Object arguments must match the casts in that id's
     * case, for example a String and an AppTheme for id 0, or a List and a Function1 for id 1.
     */
    public DelegatingContentLambda(final Object $paymentPhases, final Modifier2 $onRefresh, final Object $onItem, final int $$changed, final int $$default, final int $id) {
        this.$id = $id;
        this.$paymentPhases = $paymentPhases;
        this.$onRefresh = $onRefresh;
        this.$onItem = $onItem;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    /**
     * Fixes $id at 2, the Fatal branch, storing the TimeoutState and its Function0 in the untyped
     * fields.
     */
    public DelegatingContentLambda(final TimeoutState $paymentPhases, final Function0 $onItem, final Modifier2 $onRefresh, final int $$changed, final int $$default) {
        this.$id = 2;
        this.$paymentPhases = $paymentPhases;
        this.$onItem = $onItem;
        this.$onRefresh = $onRefresh;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    /**
     * Same as the other general form, but with the modifier first and the callback typed as
     * Function1. The caller still supplies an id whose case casts $paymentPhases to the type that
     * was stored.
     */
    public DelegatingContentLambda(final Modifier2 $onRefresh, final Object $paymentPhases, final Function1 $onItem, final int $$changed, final int $$default, final int $id) {
        this.$id = $id;
        this.$onRefresh = $onRefresh;
        this.$paymentPhases = $paymentPhases;
        this.$onItem = $onItem;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.$id) {
            // Fallback for every id not listed below: renders CartItemCard with the stored
            // ExtendCard, the modifier and the Function1 callback.
            default: {
                final Composer composer = (Composer)o;
                final int intValue = (int)o2;
                final int $$default = this.$$default;
                final int updateChangedFlags = ComposerUtils.changedFlags(this.$$changed | 0x1);
                final Function1 onSelect9 = (Function1)this.$onItem;
                final ExtendCard cartItem = (ExtendCard)this.$paymentPhases;
                CartItemViewsKt.CartItemCard(cartItem, this.$onRefresh, onSelect9, composer, updateChangedFlags, $$default);
                return Unit.INSTANCE;
            }
            case 6: {
                final Composer composer10 = (Composer)o;
                final int intValue8 = (int)o2;
                final int $$default7 = this.$$default;
                final int updateChangedFlags8 = ComposerUtils.changedFlags(this.$$changed | 0x1);
                final Function1 onSelect11 = (Function1)this.$onItem;
                // The casts expect an EditCardDataScreenState and a Function1. EditCardContent
                // takes the modifier before the state, unlike the login case.
                final EditCardDataScreenState editState = (EditCardDataScreenState)this.$paymentPhases;
                CardScreens.EditCardContent(this.$onRefresh, editState, onSelect11, composer10, updateChangedFlags8, $$default7);
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (int)o2;
                final int $$default2 = this.$$default;
                final Function1 state4 = (Function1)this.$onItem;
                final int updateChangedFlags2 = ComposerUtils.changedFlags(this.$$changed | 0x1);
                // Same shape as id 6 but for the add-card screen, passing the TelneNoScreenState
                // to AddCardContent.
                final TelneNoScreenState addState = (TelneNoScreenState)this.$paymentPhases;
                final int n = $$default2;
                AddCardScreen.AddCardContent(this.$onRefresh, addState, state4, composer2, updateChangedFlags2, n);
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer3 = (Composer)o;
                final int intValue3 = (int)o2;
                final int $$default3 = this.$$default;
                final Function1 state5 = (Function1)this.$onItem;
                final int n2 = $$default3;
                final int updateChangedFlags3 = ComposerUtils.changedFlags(this.$$changed | 0x1);
                // LoginContent takes the state first and the modifier second, the reverse of the
                // two card screens.
                final LoginDataState loginDataState = (LoginDataState)this.$paymentPhases;
                final int n3 = n2;
                LoginScreenKt.LoginContent(loginDataState, this.$onRefresh, state5, composer3, updateChangedFlags3, n3);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer4 = (Composer)o;
                final int intValue4 = (int)o2;
                // Here $$default is the value converted into the change mask, and $$changed is
                // passed unconverted as the first renderIcon argument, matching how the id 3
                // constructor fills the two ints.
                final int updateChangedFlags4 = ComposerUtils.changedFlags(this.$$default | 0x1);
                final Painter renderer = (Painter)this.$paymentPhases;
                final ContentScale state = (ContentScale)this.$onItem;
                final Modifier2 onSelect4 = this.$onRefresh;
                final int n4 = updateChangedFlags4;
                final Painter painter = renderer;
                final ContentScale contentScale = state;
                final Modifier2 modifier2 = onSelect4;
                final Composer composer5 = composer4;
                final int n5 = n4;
                IconPainterKt.renderIcon(this.$$changed, painter, contentScale, modifier2, composer5, n5);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer6 = (Composer)o;
                final int intValue5 = (int)o2;
                final int $$default4 = this.$$default;
                final Modifier2 state2 = this.$onRefresh;
                final Function0 $onItem = (Function0)this.$onItem;
                // Fatal receives the TimeoutState, its Function0 callback and the modifier, in
                // that order.
                final TimeoutState onSelect5 = (TimeoutState)this.$paymentPhases;
                final int n6 = $$default4;
                final int updateChangedFlags5 = ComposerUtils.changedFlags(this.$$changed | 0x1);
                final Composer composer7 = composer6;
                final int n7 = n6;
                CacheFileResolver.Fatal(onSelect5, $onItem, state2, composer7, updateChangedFlags5, n7);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer8 = (Composer)o;
                final int intValue6 = (int)o2;
                final int $$default5 = this.$$default;
                final Modifier2 modifier3 = this.$onRefresh;
                final int n8 = $$default5;
                final int updateChangedFlags6 = ComposerUtils.changedFlags(this.$$changed | 0x1);
                // The untyped value is cast to List only inside the call itself, so a non-List
                // value fails at the renderList call.
                final Object $paymentPhases = this.$paymentPhases;
                final Function1 $onEvent = (Function1)this.$onItem;
                final int n9 = n8;
                StringResources.renderList(modifier3, (List)$paymentPhases, $onEvent, composer8, updateChangedFlags6, n9);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer9 = (Composer)o;
                final int intValue7 = (int)o2;
                final int $$default6 = this.$$default;
                final AppTheme onSelect8 = (AppTheme)this.$onItem;
                final int n10 = $$default6;
                final int updateChangedFlags7 = ComposerUtils.changedFlags(this.$$changed | 0x1);
                // renderFieldError gets the String, the modifier and the AppTheme. A null String
                // passes the cast and is handed on unchanged.
                final String state8 = (String)this.$paymentPhases;
                final int n11 = n10;
                Renderer.renderFieldError(state8, this.$onRefresh, onSelect8, composer9, updateChangedFlags7, n11);
                return Unit.INSTANCE;
            }
        }
    }
}
