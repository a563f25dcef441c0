/*
 * Draws one cart item held in state, choosing the view by kind, and routes that view's input back
 * to onEvent. Kinds 0 and 2 show a BuyNewCard through ProductItemViews.ProductItem with a
 * selection and a count callback. Kinds 1 and 3 show an ExtendCard through
 * CartItemViewsKt.CartItemCard with a selection callback. Any other kind passes a BuyGiftcardItem
 * and onEvent itself to PaymentUiKt.GiftCardItem. Kinds 0 and 1 use CheckoutStateCallback kinds 0
 * to 2, which send UpdateItem. Kinds 2 and 3 use its kinds 3 to 5, which send UpdateItemAction or
 * a promo check.
 */
package app.cart.ui;

import androidx.compose.foundation.layout.c_2;

import app.items.BuyGiftcardItem;
import app.items.BuyNewCard;
import app.items.ExtendCard;
import app.payment.ui2.PaymentUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.g_2;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableState;
import ui.Modifier;
import ui.ModifierCompanion;

public final class CheckoutScreenContent implements Function2 {
    public final int kind;
    public final Function1 onEvent;
    /**
     * Read on every invoke, so each draw shows the item value at that moment, not one captured at
     * construction.
     */
    public final MutableState state;

    public CheckoutScreenContent(Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.onEvent = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second argument must be a Number. When its low two bits equal 2 and C
                // returns true, only P runs and nothing is drawn. Example: 6 & 3 is 2, so 6 can
                // skip, while 7 & 3 is 3 and always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).C()) {
                    ((ComposerImpl) composer).P();
                } else {
                    Modifier fillModifier = c_2.d(ModifierCompanion.c, 1.0f);
                    MutableState mutableState = this.state;
                    BuyNewCard buyNewCard = (BuyNewCard) mutableState.getValue();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.V(569144991);
                    Function1 function1 = this.onEvent;
                    // Bitwise | rather than || makes f run on both the callback and the state
                    // every time, even when the first already returned true.
                    boolean changed = composerImpl.f(function1) | composerImpl.f(mutableState);
                    Object next = composerImpl.L();
                    EmptyMarker empty = ComposerCompanion.a;
                    // A new CheckoutStateCallback is built and passed to f0 only if an input
                    // reported true or the value from L is the EmptyMarker. Otherwise the object
                    // from L is cast and reused.
                    if (changed || next == empty) {
                        next = new CheckoutStateCallback(function1, mutableState, 0);
                        composerImpl.f0(next);
                    }
                    Function1 onSelectedChange = (Function1) next;
                    // The count callback's flag comes from g_2.D on the composer and function1,
                    // ORed with f on the state. It then follows the same build-or-reuse rule as
                    // above.
                    boolean changed2 = g_2.D(composerImpl, false, 569171690, function1) | composerImpl.f(mutableState);
                    Object next2 = composerImpl.L();
                    if (changed2 || next2 == empty) {
                        next2 = new CheckoutStateCallback(function1, mutableState, 1);
                        composerImpl.f0(next2);
                    }
                    Function1 onCountChange = (Function1) next2;
                    composerImpl.q(false);
                    // Both callbacks close over the same state, so they copy whatever item the
                    // state holds when they fire, not the buyNewCard read here.
                    ProductItemViews.ProductItem(buyNewCard, fillModifier, onSelectedChange, onCountChange, composerImpl, 48, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).C()) {
                    ((ComposerImpl) composer).P();
                } else {
                    Modifier fillModifier = c_2.d(ModifierCompanion.c, 1.0f);
                    MutableState mutableState = this.state;
                    ExtendCard extendCard = (ExtendCard) mutableState.getValue();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.V(569262719);
                    Function1 function1 = this.onEvent;
                    boolean changed = composerImpl.f(function1) | composerImpl.f(mutableState);
                    Object next = composerImpl.L();
                    // Same build-or-reuse rule, with CheckoutStateCallback kind 2 turning the
                    // Boolean into an ExtendCard copy.
                    if (changed || next == ComposerCompanion.a) {
                        next = new CheckoutStateCallback(function1, mutableState, 2);
                        composerImpl.f0(next);
                    }
                    Function1 onSelectedChange = (Function1) next;
                    composerImpl.q(false);
                    CartItemViewsKt.CartItemCard(extendCard, fillModifier, onSelectedChange, composerImpl, 48, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).C()) {
                    ((ComposerImpl) composer).P();
                } else {
                    Modifier fillModifier = c_2.d(ModifierCompanion.c, 1.0f);
                    MutableState mutableState = this.state;
                    BuyNewCard buyNewCard = (BuyNewCard) mutableState.getValue();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.V(1722317441);
                    Function1 function1 = this.onEvent;
                    boolean changed = composerImpl.f(function1) | composerImpl.f(mutableState);
                    Object next = composerImpl.L();
                    EmptyMarker empty = ComposerCompanion.a;
                    if (changed || next == empty) {
                        // CheckoutStateCallback kind 3 routes through a promo check when the card
                        // already has an applied code.
                        next = new CheckoutStateCallback(function1, mutableState, 3);
                        composerImpl.f0(next);
                    }
                    Function1 onSelectedChange = (Function1) next;
                    boolean changed2 = g_2.D(composerImpl, false, 1722344758, function1) | composerImpl.f(mutableState);
                    Object next2 = composerImpl.L();
                    if (changed2 || next2 == empty) {
                        // Kind 4 sends the new count as UpdateItemAction without any promo check.
                        next2 = new CheckoutStateCallback(function1, mutableState, 4);
                        composerImpl.f0(next2);
                    }
                    Function1 onCountChange = (Function1) next2;
                    composerImpl.q(false);
                    ProductItemViews.ProductItem(buyNewCard, fillModifier, onSelectedChange, onCountChange, composerImpl, 48, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).C()) {
                    ((ComposerImpl) composer).P();
                } else {
                    Modifier fillModifier = c_2.d(ModifierCompanion.c, 1.0f);
                    MutableState mutableState = this.state;
                    ExtendCard extendCard = (ExtendCard) mutableState.getValue();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.V(1722419681);
                    Function1 function1 = this.onEvent;
                    boolean changed = composerImpl.f(function1) | composerImpl.f(mutableState);
                    Object next = composerImpl.L();
                    if (changed || next == ComposerCompanion.a) {
                        // Kind 5 makes the same promo-dependent choice for an ExtendCard.
                        next = new CheckoutStateCallback(function1, mutableState, 5);
                        composerImpl.f0(next);
                    }
                    Function1 onSelectedChange = (Function1) next;
                    composerImpl.q(false);
                    CartItemViewsKt.CartItemCard(extendCard, fillModifier, onSelectedChange, composerImpl, 48, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).C()) {
                    ((ComposerImpl) composer).P();
                } else {
                    Modifier modifier = c_2.d(ModifierCompanion.c, 1.0f);
                    // No callback is wrapped here: onEvent goes straight to GiftCardItem, so it
                    // must accept whatever that view sends.
                    PaymentUiKt.GiftCardItem((BuyGiftcardItem) this.state.getValue(), modifier, this.onEvent, composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
