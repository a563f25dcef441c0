/*
 * Collects ResultState values from a flow and applies them to a RegisterCardViewModel, with
 * behaviour fixed by kind. Kind 0 writes a DataResult's Boolean payload into the screen state,
 * applies a LoadingResult's progress bar state, and ignores any other result. Any other kind logs
 * each result, emits OtpDigitInput to the view model's events on data, updates the progress state
 * the same way on loading, and on error emits a Shape carrying the API error message or a general
 * error text. State writes go through compareAndSet loops on mutableState, so a concurrent change
 * between read and write forces a retry instead of being overwritten.
 */
package app.registration;

import com.brainbehind.AlnoRio.R;

import app.content.DataResult;
import app.content.ErrorResult;
import app.content.LoadingResult;
import app.content.ResourceText;
import app.content.ResultState;
import app.content.TextConfig;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.logger.Logger2;
import logging.InstallRegistry;
import api.model.ApiErrorException;

public final class StateEmitter implements FlowCollector {
    public final int kind;
    public final RegisterCardViewModel viewModel;

    /**
     * The constructor takes the view model first and kind second, the reverse of the field order.
     */
    public StateEmitter(RegisterCardViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    // The cast requires the flow to emit ResultState values, and any other value
                    // throws ClassCastException.
                    ResultState result = (ResultState) value;
                    boolean isData = result instanceof DataResult;
                    RegisterCardViewModel viewModel = this.viewModel;
                    // The payload is cast to Boolean inside the copy call, so a DataResult holding
                    // another type throws ClassCastException on the first attempt.
                    if (isData) {
                        MutableStateFlow stateFlow = viewModel.mutableState;
                        Object current;
                        // retry until the atomic state update succeeds
                        while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                                RegisterCardScreenState.copy((RegisterCardScreenState) current, null, 0L, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, false, null, null, false, null, (Boolean) ((DataResult) result).data, false, -1, 11))) {}
                    } else if (result instanceof LoadingResult) {
                        // A loading result copies in its progressBarState. The default branch uses
                        // the same copy call, so the two must change together.
                        MutableStateFlow stateFlow = viewModel.mutableState;
                        Object current;
                        while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                                RegisterCardScreenState.copy((RegisterCardScreenState) current, ((LoadingResult) result).progressBarState, 0L, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, false, null, null, false, null, false, false, -2, 15))) {}
                    }
                    // Results that are neither DataResult nor LoadingResult, such as ErrorResult,
                    // return here without any state change.
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultState result = (ResultState) value;
                    // Each result passes through the InstallRegistry held in Logger2.registry
                    // before it is dispatched.
                    InstallRegistry registry = Logger2.registry;
                    Objects.toString(result);
                    Object[] args = new Object[0];
                    registry.getClass();
                    InstallRegistry.log(args);
                    boolean isData = result instanceof DataResult;
                    RegisterCardViewModel viewModel = this.viewModel;
                    Object outcome;
                    if (isData) {
                        // Emitting on mutableEvents may suspend. In that case the
                        // COROUTINE_SUSPENDED marker is kept and returned so the coroutine resumes
                        // later; otherwise the outcome is set to Unit.
                        outcome = viewModel.mutableEvents.emit(OtpDigitInput.INSTANCE, continuation);
                        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            outcome = Unit.INSTANCE;
                        }
                    } else if (result instanceof LoadingResult) {
                        MutableStateFlow stateFlow = viewModel.mutableState;
                        Object current;
                        while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                                RegisterCardScreenState.copy((RegisterCardScreenState) current, ((LoadingResult) result).progressBarState, 0L, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, false, null, null, false, null, false, false, -2, 15))) {}
                        outcome = Unit.INSTANCE;
                    } else {
                        // Any ResultState subtype other than data, loading and error throws
                        // NoWhenBranchMatchedException, so a new subtype needs its own branch
                        // here.
                        if (!(result instanceof ErrorResult)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Exception exception = ((ErrorResult) result).exception;
                        // An ApiErrorException supplies its own message through error.message. Any
                        // other exception, such as a plain RuntimeException, falls back to
                        // general_error_label_description.
                        TextConfig message = exception instanceof ApiErrorException ? ((ApiErrorException) exception).error.message
                                : new ResourceText(R.string.general_error_label_description);
                        // The chosen message is wrapped in a Shape and emitted as an event, with
                        // the same suspension handling as the data branch.
                        outcome = viewModel.mutableEvents.emit(new Shape(message), continuation);
                        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            outcome = Unit.INSTANCE;
                        }
                    }
                    // Returns Unit, or the suspension marker when one of the emit calls suspended.
                    return outcome;
                }
        }
    }
}
