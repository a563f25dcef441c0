/*
 * Flow collector that turns ResultState values from an account view model operation into UI state
 * changes or events. Variant 0 handles one operation: data clears the error and emits LogoutEvent,
 * error stores text in the last state field, and loading copies the loading flag into the first
 * field. Any other variant handles a second operation: data resets OTP state, while error and
 * loading write to different fields. Each state change runs a compare-and-set retry loop on
 * mutableUiState, and any other ResultState subtype throws NoWhenBranchMatchedException.
 */
package account.ui;

import com.brainbehind.AlnoRio.R;

import api.model.ApiErrorException;

import app.content.DataResult;
import app.content.ErrorResult;
import app.content.LoadingResult;
import app.content.ResourceText;
import app.content.ResultState;
import app.content.TextConfig;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsStateCollector implements FlowCollector {
    /**
     * Selects the operation this collector serves: 0 for the one ending in LogoutEvent, any other
     * value for the one ending in resetOtpState.
     */
    public final int variant;
    public final AccountViewModel viewModel;

    public SettingsStateCollector(AccountViewModel accountViewModel, int i) {
        this.variant = i;
        this.viewModel = accountViewModel;
    }

    // The last argument of AccountSettingsScreenState.copy is a bit mask of the fields that keep their current value.
    @Override
    public final Object emit(Object resultState, Continuation continuation) {
        AccountSettingsScreenState accountSettingsScreenStateCopy;
        AccountSettingsScreenState accountSettingsScreenStateCopy2;
        switch (this.variant) {
            case 0:
                ResultState resultState2 = (ResultState) resultState;
                if (resultState2 instanceof DataResult) {
                    this.viewModel.clearError();
                    Object objEmit = this.viewModel.mutableEvents.emit(LogoutEvent.INSTANCE, continuation);
                    // When the events flow suspends, the suspension marker is returned so the
                    // coroutine machinery resumes this collector later; otherwise emission
                    // finished and Unit is returned.
                    return objEmit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objEmit : Unit.INSTANCE;
                }
                if (resultState2 instanceof ErrorResult) {
                    Exception exc = ((ErrorResult) resultState2).exception;
                    // API errors supply their own text, and any other exception falls back to the
                    // generic error description resource.
                    TextConfig textConfig = exc instanceof ApiErrorException ? ((ApiErrorException) exc).errorObj.textConfig : new ResourceText(R.string.general_error_label_description);
                    MutableStateFlow mutableStateFlow = this.viewModel.mutableUiState;
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        AccountSettingsScreenState accountSettingsScreenState = (AccountSettingsScreenState) value;
                        // Mask 32767 sets bits 0 to 14 and leaves bit 15 clear, so only the
                        // sixteenth field, index 15, takes textConfig.
                        accountSettingsScreenStateCopy2 = AccountSettingsScreenState.copy(accountSettingsScreenState, null, null, null, false, null, null, null, null, null, null, null, null, false, false, null, textConfig, 32767);
                        // compareAndSet fails when another writer changed the state since
                        // getValue, and the loop then rereads and rebuilds the copy so that
                        // writer's fields are kept.
                        if (mutableStateFlow.compareAndSet(value, accountSettingsScreenStateCopy2)) {
                            break;
                        }
                    }
                } else {
                    if (!(resultState2 instanceof LoadingResult)) {
                        // Guards against a ResultState subtype other than the three handled here.
                        throw new NoWhenBranchMatchedException();
                    }
                    MutableStateFlow mutableStateFlow2 = this.viewModel.mutableUiState;
                    while (true) {
                        Object value2 = mutableStateFlow2.getValue();
                        AccountSettingsScreenState accountSettingsScreenState2 = (AccountSettingsScreenState) value2;
                        // Mask 65534 clears only bit 0, so the loading flag replaces just the
                        // first field.
                        accountSettingsScreenStateCopy = AccountSettingsScreenState.copy(accountSettingsScreenState2, ((LoadingResult) resultState2).isFullScreenLoading, null, null, false, null, null, null, null, null, null, null, null, false, false, null, null, 65534);
                        if (mutableStateFlow2.compareAndSet(value2, accountSettingsScreenStateCopy)) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                ResultState resultState3 = (ResultState) resultState;
                if (resultState3 instanceof DataResult) {
                    this.viewModel.resetOtpState();
                } else if (resultState3 instanceof ErrorResult) {
                    Exception exc2 = ((ErrorResult) resultState3).exception;
                    TextConfig textConfig2 = exc2 instanceof ApiErrorException ? ((ApiErrorException) exc2).errorObj.textConfig : new ResourceText(R.string.general_error_label_description);
                    MutableStateFlow mutableStateFlow3 = this.viewModel.mutableUiState;
                    while (true) {
                        Object value3 = mutableStateFlow3.getValue();
                        AccountSettingsScreenState accountSettingsScreenState3 = (AccountSettingsScreenState) value3;
                        // Mask 63487 equals 65535 minus 2048, which clears bit 11, so textConfig2
                        // lands in field index 11 and not in the field variant 0 uses.
                        if (mutableStateFlow3.compareAndSet(value3, AccountSettingsScreenState.copy(accountSettingsScreenState3, null, null, null, false, null, null, null, null, null, null, null, textConfig2, false, false, null, null, 63487))) {
                            break;
                        }
                    }
                } else {
                    if (!(resultState3 instanceof LoadingResult)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    MutableStateFlow mutableStateFlow4 = this.viewModel.mutableUiState;
                    while (true) {
                        Object value4 = mutableStateFlow4.getValue();
                        AccountSettingsScreenState accountSettingsScreenState4 = (AccountSettingsScreenState) value4;
                        // Mask 65519 equals 65535 minus 16, which clears bit 4, so the loading
                        // flag goes to field index 4 and not to the first field.
                        if (mutableStateFlow4.compareAndSet(value4, AccountSettingsScreenState.copy(accountSettingsScreenState4, null, null, null, false, ((LoadingResult) resultState3).isFullScreenLoading, null, null, null, null, null, null, null, false, false, null, null, 65519))) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
