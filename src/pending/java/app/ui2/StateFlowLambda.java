/*
 * Bundles three different no-argument actions chosen by kind, reusing the viewModel, stateFlow and
 * enabled fields with a different meaning in each. Kind 0 forwards an item to a Function1. Kind 1
 * runs a fixed sequence of callbacks. Any other kind builds a ScreenState from a FeedViewModel.
 */
package app.ui2;

import app.events.ClearEvent;
import app.state.ScreenState;
import app.common.CacheFileResolver;
import app.items.SelectedItem;
import app.tasks.PendingTask;
import app.messages.CodedMessage;
import app.callbacks.ScreenCallbacks;
import app.selectors.SelectorLambda;
import app.viewmodel.FeedViewModel;
import app.viewmodel.ViewModelAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class StateFlowLambda implements Function0 {
    public final int kind;
    public final Object viewModel;
    public final Object stateFlow;
    public final boolean enabled;

    public StateFlowLambda(FeedViewModel viewModel, StateFlow errorMessage, boolean enabled) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.stateFlow = errorMessage;
        this.enabled = enabled;
    }

    public StateFlowLambda(boolean enabled, Object viewModel, Object stateFlow, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.stateFlow = stateFlow;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 acts only when enabled is false; viewModel holds the Function1 and
                // stateFlow the SelectedItem.
                if (!this.enabled) {
                    ((Function1) this.viewModel).invoke((SelectedItem) this.stateFlow);
                }
                return Unit.INSTANCE;
            case 1: {
                boolean enabled = this.enabled;
                ScreenCallbacks callbacks = (ScreenCallbacks) this.viewModel;
                // The ClearEvent goes out first and only when enabled is true. The PendingTask and
                // the CodedMessage(23) action then run in that order in every case.
                if (enabled) {
                    callbacks.onEvent.invoke(ClearEvent.INSTANCE);
                }
                ((PendingTask) this.stateFlow).invoke();
                callbacks.onAction.invoke(new CodedMessage(23));
                return Unit.INSTANCE;
            }
            default: {
                FeedViewModel feedViewModel = (FeedViewModel) this.viewModel;
                // Two derived flows come from the same source through SelectorLambda 21 and 22.
                // The stored StateFlow and enabled flag are passed as given, and a ViewModelAction
                // of kind 2 on the same view model is attached.
                return new ScreenState(CacheFileResolver.mapFlow(feedViewModel.source, new SelectorLambda(21)), feedViewModel.store.state, CacheFileResolver.mapFlow(feedViewModel.source, new SelectorLambda(22)), (StateFlow) this.stateFlow, feedViewModel.tracker, this.enabled, new ViewModelAction(feedViewModel, 2));
            }
        }
    }
}
