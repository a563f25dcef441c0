/*
 * Inner body of SheetLambda's panel. It reads the current value of the shared screen-stack
 * MutableState. It remembers a SheetResultLambda built from the coroutine scope, that same state
 * and the action binding. It then passes the state value and that callback, along with its twelve
 * other captured values, to EventSink.render. The remembered callback is rebuilt only when the
 * scope or binding instance changes.
 */
package app.wallet.ui;

import runtime.MutableState;
import runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import ui.Modifier2;
import navigation.AppNavigator;
import binding.ActionBinding;
import paymentsheet.PaymentScreen;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerCompanion;

public final class SheetContentLambda implements Function2 {
    public final Modifier2 $content;
    public final LogoutEvent $onItem;
    public final AppNavigator $paymentSheet;
    public final ActionBinding $result;
    public final Function1 $resultCallback;
    /**
     * Shared with SheetLambda, which shows an overlay when this state holds a non-null value. Here
     * the value is passed on as EventSink's fourth argument and may be null.
     */
    public final MutableState $screenStack;
    public final Function2 $sheetContent;
    public final CoroutineScope $this_LaunchedEffect;
    public final Function1 $timeline;
    public final Function0 $tracker;
    public final Function0 $tracker2;
    public final Function0 $tracker3;
    public final Function0 $tracker4;
    public final Function0 $tracker5;
    public final PaymentScreen $viewModel;

    /**
     * Filled positionally by SheetLambda, whose field names differ from these, so match arguments
     * by position when changing either class.
     */
    public SheetContentLambda(final Modifier2 $content, final AppNavigator $paymentSheet, final LogoutEvent $onItem, final CoroutineScope $this_LaunchedEffect, final ActionBinding $result, final Function1 $resultCallback, final Function2 $sheetContent, final Function1 $timeline, final Function0 $tracker, final Function0 $tracker2, final Function0 $tracker3, final Function0 $tracker4, final Function0 $tracker5, final PaymentScreen $viewModel, final MutableState $screenStack) {
        this.$content = $content;
        this.$paymentSheet = $paymentSheet;
        this.$onItem = $onItem;
        this.$this_LaunchedEffect = $this_LaunchedEffect;
        this.$result = $result;
        this.$resultCallback = $resultCallback;
        this.$sheetContent = $sheetContent;
        this.$timeline = $timeline;
        this.$tracker = $tracker;
        this.$tracker2 = $tracker2;
        this.$tracker3 = $tracker3;
        this.$tracker4 = $tracker4;
        this.$tracker5 = $tracker5;
        this.$viewModel = $viewModel;
        this.$screenStack = $screenStack;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Function3 function3;
        final Composer composer = (Composer)o;
        final int intValue = ((Number)o2).intValue();
        // Same skip test as the PaymentScreenLambda branches.
        if ((intValue & 0x3) == 0x2) {
            final ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        final State mutableState = this.$screenStack;
        // The state is read on every pass that is not skipped, before the remember group, so
        // EventSink always gets its current value rather than a remembered one.
        function3 = (Function3)mutableState.getValue();
        final ComposerImpl composerImpl2 = (ComposerImpl)composer;
        composerImpl2.startReplaceGroup(-645237816);
        final CoroutineScope scope = this.$this_LaunchedEffect;
        final boolean changedScope = composerImpl2.changedInstance(scope);
        final ActionBinding result = this.$result;
        // The non-short-circuit | makes changedInstance run for both values on every pass, so the
        // composer sees the same sequence of checks whichever value changed.
        final boolean changed = changedScope | composerImpl2.changedInstance(result);
        Object remembered = composerImpl2.rememberedValue();
        // Rebuild the callback when the scope or binding changed.
        if (changed || remembered == ComposerCompanion.empty) {
            remembered = new SheetResultLambda(scope, mutableState, result, 0);
            composerImpl2.updateRememberedValue(remembered);
        }
        final Function1 function4 = (Function1)remembered;
        composerImpl2.endReplaceGroup(false);
        // Both trailing masks are 0, and the composer passed is the same object as the incoming
        // one, cast to ComposerImpl.
        EventSink.render(this.$content, this.$paymentSheet, this.$onItem, function3, function4, this.$resultCallback, this.$sheetContent, this.$timeline, this.$tracker, this.$tracker2, this.$tracker3, this.$tracker4, this.$tracker5, this.$viewModel, composerImpl2, 0, 0);
        return Unit.INSTANCE;
    }
}
