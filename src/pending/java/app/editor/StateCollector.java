/*
 * Flow collector with three modes that keep an EditorHost's selectedItem in step with incoming
 * values. Mode 0 stores a payment selection when the host's validator approves its key. Mode 1
 * clears a new-card selection when the payment intent params become null. Any other mode reads a
 * Boolean and, when it is true, forwards the host's current item to onEvent. Each mode returns
 * Unit.
 */
package app.editor;

import app.elements.PaymentIntentParams;

import app.payment.selection.PaymentSelectionCardNew;
import app.payment.selection.PaymentSelectionItem;
import app.payment.selection.PaymentSelectionMapper;
import app.payment.selection.PaymentSelectionNew;
import app.payment.selection.PaymentSelectionSaved;
import app.payment.selection.PaymentSelectionSavedCard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {
   public final int mode;
   public final EditorHost host;

   public StateCollector(EditorHost host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   public final Object emit(Object value, Continuation continuation) {
      Unit result;
      EditorHost host;
      switch (this.mode) {
         case 0:
            PaymentSelectionItem item = (PaymentSelectionItem)value;
            host = this.host;
            // A null item continues only when formState.enabled returns true; otherwise the
            // emission is dropped.
            if (item != null || ((Boolean)host.formState.enabled.invoke()).booleanValue()) {
               String key;
               // Only saved-card, saved and new selections are turned into a key. Every other
               // type, null included, reaches the validator with a null key.
               if (!(item instanceof PaymentSelectionSavedCard) && !(item instanceof PaymentSelectionSaved) && !(item instanceof PaymentSelectionNew)) {
                  key = null;
               } else {
                  key = PaymentSelectionMapper.toKey(item);
               }

               // The item, which may be null, is stored only if the validator returns true for
               // that key.
               if (((Boolean)host.validator.invoke(key)).booleanValue()) {
                  host.selectedItem.setValue(item);
               }

               result = Unit.INSTANCE;
            } else {
               result = Unit.INSTANCE;
            }

            return result;
         case 1:
            if ((PaymentIntentParams)value == null) {
               host = this.host;
               // Only a new-card selection is cleared; any other current selection survives null
               // params.
               if (host.currentItem.getValue() instanceof PaymentSelectionCardNew) {
                  host.selectedItem.setValue((Object)null);
               }
            }

            result = Unit.INSTANCE;
            return result;
         default:
            if (((Boolean)value).booleanValue()) {
               host = this.host;
               host.onEvent.invoke(host.currentItem.getValue());
            }

            result = Unit.INSTANCE;
            return result;
      }
   }
}
