/*
 * A flow collector whose behaviour is chosen by kind. Kind 0 reacts to address text and shows or
 * hides a clear icon in the address field. Any other kind turns an emitted payment selection into
 * an action event and forwards it to an AddressSelectionHandler. The object passed as self must
 * match the kind, otherwise the casts fail.
 */
package app.address.ui;

import actions.ActionEvent;

import app.elements.PaymentMethod;

import com.brainbehind.AlnoRio.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import paymentsheet.PaymentSelectionCardNew;
import paymentsheet.PaymentSelectionItem;

import fields.CvcIcon;
import fields.FieldConfigState;

import details.AddressSelectionHandler;

public final class InputStateCollector implements FlowCollector {

  public final int kind;
  public final Object self;

  @Override
  public final Object emit(Object emitted, Continuation continuation) {
    switch (kind) {
      case 0:
        // Empty text removes the field's trailing icon by setting the state to null.
        if ( ((String) emitted).length() == 0) {
          MutableStateFlow flow = ((AddressAutocompleteViewModel) self).addressFieldConfig.state;
          Object value;
          // The value that is read is discarded, and the loop retries compareAndSet until it
          // succeeds, so the new state always replaces whatever was there.
          do {
            value = flow.getValue();
            FieldConfigState state = (FieldConfigState) value;
          } while (!flow.compareAndSet(value, (Object) null));
        } else {
          MutableStateFlow stateFlow = ((AddressAutocompleteViewModel) self).addressFieldConfig.state;
          Object value;
          do {
            Object current = stateFlow.getValue();
            FieldConfigState state = (FieldConfigState) current;
            value = current;
          } while (!stateFlow.compareAndSet(value, new CvcIcon(R.drawable.stripe_ic_clear, true, new AddressActionFunction((AddressAutocompleteViewModel) self, 2), 2)));
        }
        break;
      default:
        PaymentSelectionItem item = (PaymentSelectionItem) emitted;
        ActionEvent event = null;
        AddressSelectionHandler handler = (AddressSelectionHandler) self;
        // A null selection yields a null event and a false flag below, so select still runs.
        if (item != null) {
          event = item.toActionEvent(handler.source, ((Boolean) handler.isEnabled.invoke()).booleanValue());
        }
        PaymentSelectionCardNew cardNew;
        if (item instanceof PaymentSelectionCardNew) {
          cardNew = (PaymentSelectionCardNew) item;
        } else {
          cardNew = null;
        }
        // The flag is true only for a PaymentSelectionCardNew whose method type is SepaDebit.
        handler.select(event, cardNew != null && cardNew.method.type == PaymentMethod.SepaDebit);
        break;
    }
    return Unit.INSTANCE;
  }

  public InputStateCollector(Object self, int type) {
    this.kind = type;
    this.self = self;
  }
}
