/*
 * Collects flow values into an AddressCollectionViewModel. Kind 0 merges each incoming
 * AddressUiState with the view model's current uiState and emits the result back into uiState. Any
 * other kind forwards Boolean values to loadingFlow. Both paths return COROUTINE_SUSPENDED when
 * the emit suspends, so the caller's coroutine resumes later; otherwise they return Unit.
 */
package app.address.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import details.AddressDetails;

public final class StateMergeCollector implements FlowCollector {

  public final int kind;
  public final AddressCollectionViewModel self;

  @Override
  public final Object emit(Object value, Continuation continuation) {
    Object out;
    switch (kind) {
      case 0:
        AddressUiState incoming = (AddressUiState) value;
        AddressCollectionViewModel viewModel = this.self;
        AddressUiState current = (AddressUiState) viewModel.uiState.getValue();
        String title = null;
        // The current title wins and the incoming title is used only when the current one is null.
        // For example, current "A" and incoming "B" give "A".
        if (current != null) {
          title = current.title;
        }
        String resolvedTitle = title;
        if (title == null) {
          if (incoming != null) {
            resolvedTitle = incoming.title;
          } else {
            resolvedTitle = null;
          }
        }
        AddressDetails incomingDetails = null;
        // Details take the opposite priority: the incoming details win and the current details are
        // kept only when the incoming ones are null.
        if (incoming != null) {
          incomingDetails = ((AddressUiState) incoming).details;
        }
        AddressDetails details = incomingDetails;
        if (incomingDetails == null) {
          details = null;
          if (current != null) {
            details = current.details;
          }
        }
        // The title variable is reused here to hold the current message, which follows the same
        // current-first rule as the title.
        title = null;
        if (current != null) {
          title = current.message;
        }
        String resolvedMessage = title;
        if (title == null) {
          if (incoming != null) {
            resolvedMessage = incoming.message;
          } else {
            resolvedMessage = null;
          }
        }
        Boolean present = null;
        // The visibility flag also prefers the current value. When both states are null, every
        // merged field is null.
        if (current != null) {
          present = current.isVisible;
        }
        Boolean visible = present;
        if (present == null) {
          visible = null;
          if (incoming != null) {
            visible = ((AddressUiState) incoming).isVisible;
          }
        }
        AddressUiState merged = new AddressUiState(resolvedTitle, details, resolvedMessage, visible);
        Object out2 = viewModel.uiState.emit(merged, continuation);
        // The suspend marker must be returned unchanged so that the coroutine machinery can resume
        // after uiState accepts the value.
        return out2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? out2 : (Object) Unit.INSTANCE;
      default:
        Boolean event = (Boolean) value;
        out = self.loadingFlow.emit(event, continuation);
        if (out == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return out;
        } else {
          return Unit.INSTANCE;
        }
    }
  }

  public StateMergeCollector(AddressCollectionViewModel self, int type) {
    this.kind = type;
    this.self = self;
  }
}
