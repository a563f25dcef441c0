/*
 * One Function0 class covers many UI callbacks. The tag, fixed at construction, selects which
 * event objects go to ExcursionViewModel.onEvent when invoke runs. Every branch returns
 * Unit.INSTANCE, as a Kotlin lambda of type () -> Unit expects. Tags 0 and 1 are the only branches
 * that catch SecurityException from onEvent. They report it and still return normally, while every
 * other branch lets exceptions propagate.
 */
package app.actions;

import logger.LoggerHolder;

import reporting.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends the event or events picked by tag to the view model.
public final class ActionRunner implements Function0 {
    /**
     * Read once per invoke; tags 0 to 11 have their own branch, any other value (including
     * negatives) takes the default.
     */
    public final int tag;
    public final ExcursionViewModel owner;

    public ActionRunner(ExcursionViewModel owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // For example, tag 5 sends ReportEvent.COLLAPSE and tag 42 falls through to
        // ShowTripAdditionalInfo.
        switch (this.tag) {
            case 0:
                ExcursionViewModel viewModel = this.owner;
                try {
                    viewModel.onEvent(ShowTripEvent.INSTANCE);
                } catch (SecurityException e) {
                    LoggerHolder.INSTANCE.getClass();
                    ErrorReporter.report();
                }
                return Unit.INSTANCE;
            case 1:
                ExcursionViewModel target = this.owner;
                // If the first onEvent throws SecurityException, HideTripEvent is never sent,
                // because both calls share one try block.
                try {
                    target.onEvent(ShowTripEvent.INSTANCE);
                    target.onEvent(HideTripEvent.INSTANCE);
                } catch (SecurityException e2) {
                    LoggerHolder.INSTANCE.getClass();
                    ErrorReporter.report();
                }
                return Unit.INSTANCE;
            case 2:
                // SHOW is sent before REFRESH; the view model sees them in this order.
                this.owner.onEvent(ReportEvent.SHOW);
                this.owner.onEvent(ReportEvent.REFRESH);
                return Unit.INSTANCE;
            case 3:
                this.owner.onEvent(ReportEvent.HIDE);
                return Unit.INSTANCE;
            case 4:
                this.owner.onEvent(ReportEvent.EXPAND);
                return Unit.INSTANCE;
            case 5:
                this.owner.onEvent(ReportEvent.COLLAPSE);
                return Unit.INSTANCE;
            case 6:
                this.owner.onEvent(ContinueEvent.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.owner.onEvent(SelectionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.owner.onEvent(ToggleEvent.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.owner.onEvent(CardEvent.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.owner.onEvent(ResetEvent.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.owner.onEvent(ClearEvent.INSTANCE);
                return Unit.INSTANCE;
            // Catches every unlisted tag, so a mistyped tag silently sends this event instead of
            // failing.
            default:
                this.owner.onEvent(ShowTripAdditionalInfo.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
