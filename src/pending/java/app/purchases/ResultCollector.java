/*
 * Applies each ResultState from a flow to the shared state of PurchasesViewModel. A data result
 * updates the purchase list, page size and paging status. A loading result updates the progress
 * indicator. An error marks the list as ERROR and then sends a snackbar event. Every state change
 * runs in a compare-and-set loop that rereads the current value, so a write made between the read
 * and the set is not lost. Only the error path can suspend.
 */
package app.purchases;

import java.util.Collection;
import java.util.List;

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
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResultCollector implements FlowCollector {
    public final PurchasesViewModel viewModel;
    /**
     * When true, the incoming page replaces the list; when false, the page is appended to the
     * current purchases.
     */
    public final boolean appendResults;
    /**
     * Written into the state on every data result.
     */
    public final int pageSize;

    public ResultCollector(PurchasesViewModel viewModel, boolean appendResults, int pageSize) {
        this.viewModel = viewModel;
        this.appendResults = appendResults;
        this.pageSize = pageSize;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ResultState resultState = (ResultState) value;
        if (resultState instanceof DataResult) {
            MutableStateFlow mutableState = viewModel.mutableState;
            Object current;
            PurchasesListState purchasesListState;
            List purchases;
            ListState listState;
            // Each pass recomputes from a freshly read state and retries until compareAndSet
            // accepts it.
            do {
                current = mutableState.getValue();
                purchasesListState = (PurchasesListState) current;
                // For example, with appendResults false, 10 current purchases plus a 10-entry page
                // give 20 entries and IDLE; with true, the list is just those 10.
                purchases = appendResults
                        ? (List) ((DataResult) resultState).data
                        : CollectionsKt.plus((Collection) purchasesListState.purchases, (Iterable) ((DataResult) resultState).data);
                // a page with fewer or more than 10 entries ends the pagination
                listState = ((List) ((DataResult) resultState).data).size() != 10 ? ListState.PAGINATION_EXHAUST : ListState.IDLE;
            } while (!mutableState.compareAndSet(current, PurchasesListState.copy$default(purchasesListState, null, purchases, this.pageSize, listState, null, 17)));
        } else if (resultState instanceof LoadingResult) {
            // Only the result's progressBarState is carried into the new state copy.
            MutableStateFlow mutableState = viewModel.mutableState;
            Object current;
            while (!mutableState.compareAndSet(current = mutableState.getValue(), PurchasesListState.copy$default((PurchasesListState) current, ((LoadingResult) resultState).progressBarState, null, 0, null, null, 30))) {}
        } else if (resultState instanceof ErrorResult) {
            MutableStateFlow mutableState = viewModel.mutableState;
            Object current;
            // The state is switched to ERROR before the snackbar event is emitted.
            while (!mutableState.compareAndSet(current = mutableState.getValue(), PurchasesListState.copy$default((PurchasesListState) current, null, null, 0, ListState.ERROR, null, 23))) {}
            Exception exception = ((ErrorResult) resultState).exception;
            MutableSharedFlow mutableEvents = viewModel.mutableEvents;
            // An API error supplies its own text config; any other exception falls back to the
            // generic error string resource.
            if (exception instanceof ApiErrorException) {
                TextConfig textConfig = ((ApiErrorException) exception).errorObj.textConfig;
                Object emit = mutableEvents.emit(new ShowErrorSnackbar(textConfig), continuation);
                // If emit suspends, the COROUTINE_SUSPENDED marker is passed back so the caller
                // can resume later; otherwise the call completes with Unit.
                return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
            }
            Object emit2 = mutableEvents.emit(new ShowErrorSnackbar(new ResourceText(R.string.general_error_label_description)), continuation);
            return emit2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit2 : Unit.INSTANCE;
        } else {
            // Any ResultState other than the three handled kinds throws
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        // The data and loading paths finish here without suspending.
        return Unit.INSTANCE;
    }
}
