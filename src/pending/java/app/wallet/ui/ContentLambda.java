/*
 * Captures every argument of one StateCollector.collect call so that call can be run again later
 * through the two-argument Function2 interface. The constructor stores sixteen values plus two
 * change masks. invoke takes the Composer from its first argument, converts both masks through
 * ComposerUtils.changedFlags and forwards everything to StateCollector.collect. All fields are
 * final and never reassigned, so each invocation passes the same captured inputs.
 */
package app.wallet.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

import ui.Modifier2;
import binding.ActionBinding;
import paymentsheet.PaymentScreen;
import media.IconSource;
import app.core.StateCollector;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ContentLambda implements Function2 {
    /**
     * These are the raw change masks recorded by the caller; invoke converts them again on each
     * call rather than storing converted values.
     */
    public final int $$changed;
    public final int $$changed1;
    public final Modifier2 $state;
    public final ActionBinding $onItem;
    public final PaymentScreen $paymentPhases;
    public final LogoutEvent $onRefresh;
    public final IconSource $onValue;
    public final Function0 $onEvent;
    public final Function0 $onCancel;
    public final Function0 $onClose;
    public final Function1 $onTimeline;
    public final SharedFlow $onActivityResult;
    public final Function1 $onLog;
    public final Function2 $content;
    public final Function0 $onMarkAsChecked;
    public final Function1 $onResendRequested;
    public final Function0 $onLaunchBottomSheet;
    public final Function0 $onRemoved;

    /**
     * Parameters arrive in the exact order that invoke later hands them to StateCollector.collect,
     * so adding, removing or reordering an argument has to be mirrored in both places. The last
     * parameter is stored under the name $$changed1.
     */
    public ContentLambda(final Modifier2 $state, final ActionBinding $onItem, final PaymentScreen $paymentPhases, final LogoutEvent $onRefresh, final IconSource $onValue, final Function0 $onMarkAsChecked, final Function0 $onEvent, final Function0 $onCancel, final Function1 $onTimeline, final SharedFlow $onActivityResult, final Function1 $onLog, final Function2 $content, final Function0 $onClose, final Function1 $onResendRequested, final Function0 $onLaunchBottomSheet, final Function0 $onRemoved, final int $$changed, final int $$changed2) {
        this.$state = $state;
        this.$onItem = $onItem;
        this.$paymentPhases = $paymentPhases;
        this.$onRefresh = $onRefresh;
        this.$onValue = $onValue;
        this.$onMarkAsChecked = $onMarkAsChecked;
        this.$onEvent = $onEvent;
        this.$onCancel = $onCancel;
        this.$onTimeline = $onTimeline;
        this.$onActivityResult = $onActivityResult;
        this.$onLog = $onLog;
        this.$content = $content;
        this.$onClose = $onClose;
        this.$onResendRequested = $onResendRequested;
        this.$onLaunchBottomSheet = $onLaunchBottomSheet;
        this.$onRemoved = $onRemoved;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Only the Composer is used. The second argument is unboxed to int, which throws a
        // ClassCastException if it is not an Integer, but its value is then ignored.
        final Composer composer = (Composer)o;
        final int intValue = (int)o2;
        // The first mask has its lowest bit forced on before conversion, so for example 0b100
        // becomes 0b101. The second mask is converted as stored, without that bit.
        final int updateChangedFlags = ComposerUtils.changedFlags(this.$$changed | 0x1);
        final int updateChangedFlags2 = ComposerUtils.changedFlags(this.$$changed1);
        final Modifier2 pageState = this.$state;
        final ActionBinding state2 = this.$onItem;
        final PaymentScreen state3 = this.$paymentPhases;
        final LogoutEvent onSelect = this.$onRefresh;
        final IconSource onItem = this.$onValue;
        final Function0 $onMarkAsChecked = this.$onMarkAsChecked;
        final Function0 state4 = this.$onEvent;
        final Function0 state5 = this.$onCancel;
        final Function1 onSelect2 = this.$onTimeline;
        final SharedFlow state6 = this.$onActivityResult;
        final Function1 onSelect3 = this.$onLog;
        final Function2 state7 = this.$content;
        final Function0 state8 = this.$onClose;
        final Function1 onSelect4 = this.$onResendRequested;
        final Function0 onSelect5 = this.$onLaunchBottomSheet;
        final Function0 $onRemoved = this.$onRemoved;
        final Composer composer2 = composer;
        final int n = updateChangedFlags;
        final int n2 = updateChangedFlags2;
        // The Composer and both converted masks come after the sixteen captured values, in the
        // same order as the constructor's parameters.
        StateCollector.collect(pageState, state2, state3, onSelect, onItem, $onMarkAsChecked, state4, state5, onSelect2, state6, onSelect3, state7, state8, onSelect4, onSelect5, $onRemoved, composer2, n, n2);
        return Unit.INSTANCE;
    }
}
