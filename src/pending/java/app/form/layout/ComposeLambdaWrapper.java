/*
 * Wraps one target object and an integer flag word so that a later two-argument call re-runs one
 * of nineteen content functions on that target. The kind chosen at construction picks the
 * function. The first call argument is cast to m_2 and handed on, and the second is only unboxed.
 * Every branch passes the flag word with its lowest bit set and returns Unit.INSTANCE. The fields
 * are final, so invoke never changes the wrapper and the same instance can be invoked repeatedly
 * with identical inputs.
 */
package app.form.layout;

import E.N0_2;

import wallet.ProgressBarState;

import verification.SignUpScreenState;

import actions.ActionHandler;

import preferences.PreferenceKeys;
import preferences.PreferenceComposables;

import app.linkstate.LinkStateHolder;

import appearance.AppTheme;

import icons.IconSource;

import V.q3_2;

import Y.d_2;
import Y.m_2;

import checkout.ui.SheetViewModel;

import g0.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import paymentsheet.ui.PaymentSheetComposables;

import fields.FormRulesHolder;
import fields.ValidationState;

import app.address.ui.AddressAutocompleteViewModel;
import address.AuthScreenViewModel;
import address.ProviderComposables;

import providers.ValueProvider;

import app.wallet.WalletComposeKt;

import events.ActionEvent;

import app.elements.UiHelpers;

import app.editor.AddressEffectSink;

import app.selmenix.ui.SheetComposables;
import app.selmenix.ui.FilterItemKt;

import app.excursions.domain.Excursion;

import app.cart2.CartComposables;

import painter.IconPainterKt;

import resources.StringResources;

import host.PaymentHost;

import back.BackEvent;

import auth.AuthState;

// Restartable composable call: re-invokes the composable selected by kind with the stored target.
public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Selects the branch of invoke: 0 through 17 have their own cases, and any other value,
     * negative ones included, falls to the default branch that calls
     * ProviderComposables.ProviderContent.
     */
    public final int kind;
    /**
     * Passed as the first argument of the chosen function after a cast to the type that branch
     * expects. A target of another type makes invoke throw ClassCastException, while a null target
     * passes the cast unchanged.
     */
    public final Object target;
    /**
     * Base flag word for the call. Invoke never passes it raw but ORs in 1 first, so 0 becomes 1
     * and 6 becomes 7, while an odd value such as 5 stays 5.
     */
    public final int flags;

    /**
     * The argument order is target, flags, kind, which differs from the field order. Swapping
     * flags and kind at a call site still compiles because both are int.
     */
    public ComposeLambdaWrapper(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    /**
     * Casts both arguments, then dispatches on kind. Each branch calls its function and returns
     * Unit.INSTANCE, so callers never receive a value from the called function.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // A first argument that is not an m_2 throws ClassCastException here, before any branch
        // runs.
        m_2 composer = (m_2) composerArg;
        // A non-Integer second argument throws ClassCastException here as well.
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    // Only dereferences the boxed Integer, so a null second argument fails with
                    // NullPointerException; its value never reaches the called function. Branches
                    // use either getClass() or intValue() for this, with the same effect.
                    changed.getClass();
                    // The value handed to d_2.P always has bit 0 set, whatever flags holds. The
                    // same expression is repeated in every branch, so any change to this flag
                    // handling must be made in all nineteen.
                    int updatedFlags = d_2.P(flags | 1);
                    AppColors.ThemedContent((l) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changed.intValue();
                    int updatedFlags = d_2.P(flags | 1);
                    ProgressBarState.ProgressContent((N0_2) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    changed.intValue();
                    int updatedFlags = d_2.P(flags | 1);
                    PaymentSheetComposables.SignUpScreen((SignUpScreenState) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    changed.intValue();
                    int updatedFlags = d_2.P(flags | 1);
                    AuthState.BackEventContent((BackEvent) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    changed.intValue();
                    int updatedFlags = d_2.P(flags | 1);
                    AuthState.ActionHandlerContent((ActionHandler) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    changed.getClass();
                    int updatedFlags = d_2.P(flags | 1);
                    PreferenceComposables.PreferenceKeysContent((PreferenceKeys) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    changed.intValue();
                    int updatedFlags = d_2.P(flags | 1);
                    PreferenceComposables.CallbackContent((Function1) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    changed.intValue();
                    int updatedFlags = d_2.P(flags | 1);
                    WalletComposeKt.AnimatedErrorMessage((ActionEvent) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    changed.getClass();
                    int updatedFlags = d_2.P(flags | 1);
                    AppTheme.LinkStateContent((LinkStateHolder) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    changed.intValue();
                    int updatedFlags = d_2.P(flags | 1);
                    IconPainterKt.IconContent((IconSource) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    changed.intValue();
                    int updatedFlags = d_2.P(flags | 1);
                    StringResources.FormRulesContent((FormRulesHolder) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    changed.intValue();
                    int updatedFlags = d_2.P(flags | 1);
                    StringResources.PaymentHostContent((PaymentHost) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    changed.intValue();
                    int updatedFlags = d_2.P(flags | 1);
                    StringResources.ValidationStateContent((ValidationState) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    changed.getClass();
                    int updatedFlags = d_2.P(flags | 1);
                    UiHelpers.AddressEffectContent((AddressEffectSink) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    changed.intValue();
                    int updatedFlags = d_2.P(flags | 1);
                    SheetComposables.SelmeNixScreen((SheetViewModel) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    changed.intValue();
                    int updatedFlags = d_2.P(flags | 1);
                    FilterItemKt.ExcursionContent((Excursion) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    changed.intValue();
                    int updatedFlags = d_2.P(flags | 1);
                    CartComposables.SwipeDeleteBackground((q3_2) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    changed.intValue();
                    int updatedFlags = d_2.P(flags | 1);
                    AuthScreenViewModel.AddressAutocompleteContent((AddressAutocompleteViewModel) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            // Reached for every kind outside 0 to 17, such as 18 or -1, so the target must then be
            // a ValueProvider or the cast fails.
            default:
                {
                    changed.getClass();
                    int updatedFlags = d_2.P(flags | 1);
                    ProviderComposables.ProviderContent((ValueProvider) target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
