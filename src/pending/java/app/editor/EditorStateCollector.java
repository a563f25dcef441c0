/*
 * Flow collector that reports an outcome to an AddressEffectSink, with the mode choosing how each
 * value is read. Mode 0 reads AddressState. When loading has ended without error and exactly one
 * address exists, that address goes to onSelect and onResult receives true. Any other mode reads a
 * List and, if it is empty, sends false to onResult. The owner's atomic handled flag lets onResult
 * fire at most once per owner.
 */
package app.editor;

import java.util.List;

import app.selmenix.model.CustomerSelection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EditorStateCollector implements FlowCollector {
   public final int mode;
   public final AddressEffectSink owner;

   public EditorStateCollector(AddressEffectSink owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   public final Object emit(Object value, Continuation continuation) {
      AddressEffectSink owner;
      switch (this.mode) {
         case 0:
            AddressState state = (AddressState)value;
            // While loading or in error, nothing happens. Zero addresses or two or more also
            // select nothing.
            if (!state.isLoading && !state.isError) {
               List addresses = state.addresses;
               if (addresses.size() == 1) {
                  CustomerSelection selection = (CustomerSelection)CollectionsKt.first(addresses);
                  owner = this.owner;
                  owner.onSelect.invoke(selection);
                  // getAndSet returns the earlier value, so only the first emission to reach this
                  // point sends the result. onSelect still runs on every qualifying emission.
                  if (!owner.handled.getAndSet(true)) {
                     owner.onResult.invoke(Boolean.TRUE);
                  }
               }
            }

            return Unit.INSTANCE;
         default:
            // The value is cast to List; a non-empty list has no effect.
            if (((List)value).isEmpty()) {
               owner = this.owner;
               if (!owner.handled.getAndSet(true)) {
                  owner.onResult.invoke(Boolean.FALSE);
               }
            }

            return Unit.INSTANCE;
      }
   }
}
