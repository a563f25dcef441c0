/*
 * Outer sheet body. It builds a SheetContentLambda from its captured values, wraps it with
 * ComposableLambdaKt.composableLambda, and renders it in a GpPanel bound to $tracker2, with
 * $onAction as the panel's third argument. It then reads the shared MutableState. When that state
 * holds a non-null Function3, a second GpPanel is rendered after the first, using $onDone, a
 * remembered dismiss callback and a SheetBodyLambda built around that function. The same
 * MutableState is passed into SheetContentLambda, so both layers read one value.
 */
package app.wallet.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerCompanion;
import runtime.MutableState;
import composelambda.ComposableLambda;
import composelambda.ComposableLambdaKt;
import ui.Modifier2;
import navigation.AppNavigator;
import binding.ActionBinding;
import paymentsheet.PaymentScreen;
import panels.GpPanel;
import state.StateActionLambda;

public final class SheetLambda implements Function2 {
    public final Function1 $content;
    public final Function0 $onAction;
    public final Function0 $onBack;
    public final Modifier2 $onCancel;
    public final AppNavigator $onClose;
    public final Function0 $onDismiss;
    public final ActionBinding $onDone;
    public final LogoutEvent $onRetry;
    public final CoroutineScope $onSelect;
    public final PaymentScreen $setError;
    public final Function0 $sheetCollapsedHeight;
    public final MutableState $someState;
    public final Function2 $tracker;
    public final ActionBinding $tracker2;
    public final Function0 $tracker3;
    public final Function1 $tracker4;
    public final Function0 $tracker5;

    /**
     * SheetContentLambda later receives these values by position, not by name, so its field names
     * do not line up with the names here.
     */
    public SheetLambda(final ActionBinding $tracker2, final Function0 $onAction, final Modifier2 $onCancel, final AppNavigator $onClose, final LogoutEvent $onRetry, final CoroutineScope $onSelect, final ActionBinding $onDone, final Function1 $content, final Function2 $tracker, final Function1 $tracker4, final Function0 $onBack, final Function0 $onDismiss, final Function0 $sheetCollapsedHeight, final Function0 $tracker3, final Function0 $tracker5, final PaymentScreen $setError, final MutableState $someState) {
        this.$tracker2 = $tracker2;
        this.$onAction = $onAction;
        this.$onCancel = $onCancel;
        this.$onClose = $onClose;
        this.$onRetry = $onRetry;
        this.$onSelect = $onSelect;
        this.$onDone = $onDone;
        this.$content = $content;
        this.$tracker = $tracker;
        this.$tracker4 = $tracker4;
        this.$onBack = $onBack;
        this.$onDismiss = $onDismiss;
        this.$sheetCollapsedHeight = $sheetCollapsedHeight;
        this.$tracker3 = $tracker3;
        this.$tracker5 = $tracker5;
        this.$setError = $setError;
        this.$someState = $someState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ComposableLambda composableLambda;
        final Composer composer = (Composer)o;
        final int intValue = ((Number)o2).intValue();
        if ((intValue & 0x3) == 0x2) {
            final ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // A new SheetContentLambda is allocated on every pass that is not skipped and handed to
        // composableLambda with the key -1097318527. Its fifteen arguments map by position, so for
        // example $onCancel becomes its $content and $onDone becomes its $result.
        composableLambda = ComposableLambdaKt.composableLambda(-1097318527, new SheetContentLambda(this.$onCancel, this.$onClose, this.$onRetry, this.$onSelect, this.$onDone, this.$content, this.$tracker, this.$tracker4, this.$onBack, this.$onDismiss, this.$sheetCollapsedHeight, this.$tracker3, this.$tracker5, this.$setError, this.$someState), composer);
        // The fixed mask 3080 is passed unchanged, with null as the second argument.
        GpPanel.render(this.$tracker2, null, this.$onAction, composableLambda, composer, 3080);
        // The state is read after the main panel is rendered, so the overlay branch is composed
        // after it. A null value skips the branch and its group entirely.
        final Function3 function3 = (Function3)this.$someState.getValue();
        // A pending overlay is shown on top with its own dismiss action.
        if (function3 != null) {
            final ComposerImpl composerImpl2 = (ComposerImpl)composer;
            composerImpl2.startReplaceGroup(-645212533);
            Object rememberedValue = composerImpl2.rememberedValue();
            if (rememberedValue == ComposerCompanion.empty) {
                // Created only when the slot is empty and never rebuilt, so it keeps the
                // MutableState it captured when first created.
                rememberedValue = new StateActionLambda(this.$someState, 3);
                composerImpl2.updateRememberedValue(rememberedValue);
            }
            final Function0 onDismissOverlay = (Function0)rememberedValue;
            composerImpl2.endReplaceGroup(false);
            // The overlay body is a SheetBodyLambda built with 1 and the current Function3, under
            // its own composableLambda key.
            final ComposableLambda overlayContent = ComposableLambdaKt.composableLambda(1631896058, new SheetBodyLambda(1, function3), composerImpl2);
            // $onDone also reaches SheetContentLambda as its $result, so the same binding serves
            // both panels. The mask 3464 is passed unchanged.
            GpPanel.render(this.$onDone, null, onDismissOverlay, overlayContent, composerImpl2, 3464);
        }
        return Unit.INSTANCE;
    }
}
