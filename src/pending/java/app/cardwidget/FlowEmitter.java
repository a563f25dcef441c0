/*
 * FlowCollector that routes each emitted item to one of three callbacks on a ViewModel2, chosen by
 * the kind set at construction. Kind 0 passes an Fe.Selection to onSelection, kind 1 wraps a
 * Boolean in Af.FlagArgs for onFlagChange, and any other kind treats the item as a UiEvent for
 * onEvent. emit always returns Unit directly and never suspends.
 */
package app.cardwidget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitter implements FlowCollector {
    public final int kind;
    public final ViewModel2 viewModel;

    public FlowEmitter(final ViewModel2 viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        switch (kind) {
            case 0:
                Fe.Selection selection = (Fe.Selection) item;
                viewModel.onSelection.invoke(selection);
                return Unit.INSTANCE;
            case 1:
                boolean flag = ((Boolean) item).booleanValue();
                viewModel.onFlagChange.invoke(new Af.FlagArgs(flag, 1));
                return Unit.INSTANCE;
            default:
                UiEvent event = (UiEvent) item;
                viewModel.onEvent.invoke(event);
                return Unit.INSTANCE;
        }
    }
}
