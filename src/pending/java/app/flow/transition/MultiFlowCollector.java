/*
 * A Flow whose behaviour is chosen by an integer mode set at construction. Modes 0, 1 and 5 treat
 * flows as an array and merge the latest values with CombineKt.combineInternal. In those modes the
 * array is paired with an ArrayFactory and a CardEvent handler built from the payload. Modes 2, 3,
 * 4 and any other mode treat flows as a single Flow and forward its values through a
 * FlowDispatcher that also holds the downstream collector and the payload. The payload's expected
 * type depends on the mode. A mismatched payload or flows object fails with ClassCastException
 * when collection starts.
 */
package app.flow.transition;

import app.events.FlowDispatcher;
import app.filter2.FilterStateHolder;
import app.flow.collect.ArrayFactory;
import app.navigation3.NavigationViewModel;
import app.payment.PaymentRepository;
import app.resolver.AddressValidator;
import app.sheet.SheetController;
import app.verification.VerificationScreen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function6;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class MultiFlowCollector implements Flow {
    public final int mode;
    public final Object flows;
    public final Object payload;

    public MultiFlowCollector(int mode, Object flows, Object payload) {
        this.mode = mode;
        this.flows = flows;
        this.payload = payload;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.mode) {
            // Combines the array with ArrayFactory created with 2 and a CardEvent of kind 0 that
            // holds an AddressValidator.
            case 0:
                Flow[] states = (Flow[]) this.flows;
                ArrayFactory factory = new ArrayFactory(states, 2);
                AddressValidator validator = (AddressValidator) this.payload;
                CardEvent handler = new CardEvent(0, validator, null);
                Object suspended = CombineKt.combineInternal(collector, states, factory, handler, continuation);
                return suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? suspended : Unit.INSTANCE;
            // Same combining path, with ArrayFactory created with 3 and a CardEvent of kind 1 that
            // holds a six-argument function.
            case 1:
                states = (Flow[]) this.flows;
                factory = new ArrayFactory(states, 3);
                Function6 function6 = (Function6) this.payload;
                CardEvent handler3 = new CardEvent(1, function6, null);
                suspended = CombineKt.combineInternal(collector, states, factory, handler3, continuation);
                return suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? suspended : Unit.INSTANCE;
            // The single flow is collected through a FlowDispatcher of kind 3. The dispatcher
            // receives the downstream collector, so it decides what is emitted.
            case 2:
                SheetController controller = (SheetController) this.payload;
                FlowDispatcher dispatcher = new FlowDispatcher(3, collector, controller);
                suspended = ((Flow) this.flows).collect(dispatcher, continuation);
                return suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? suspended : Unit.INSTANCE;
            // As mode 2, but the dispatcher kind is 5 and the payload is a VerificationScreen.
            case 3:
                VerificationScreen screen = (VerificationScreen) this.payload;
                dispatcher = new FlowDispatcher(5, collector, screen);
                suspended = ((Flow) this.flows).collect(dispatcher, continuation);
                return suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? suspended : Unit.INSTANCE;
            // As mode 2, but the dispatcher kind is 10 and the payload is a NavigationViewModel.
            case 4:
                NavigationViewModel navigation = (NavigationViewModel) this.payload;
                dispatcher = new FlowDispatcher(10, collector, navigation);
                suspended = ((Flow) this.flows).collect(dispatcher, continuation);
                return suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? suspended : Unit.INSTANCE;
            // Combining path with ArrayFactory created with 4 and a CardEvent of kind 3 that holds
            // a FilterStateHolder.
            case 5:
                Flow[] flows6 = (Flow[]) this.flows;
                factory = new ArrayFactory(flows6, 4);
                FilterStateHolder filters = (FilterStateHolder) this.payload;
                CardEvent handler6 = new CardEvent(3, filters, null);
                suspended = CombineKt.combineInternal(collector, flows6, factory, handler6, continuation);
                return suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? suspended : Unit.INSTANCE;
            // Mode 6 and every other unlisted mode land here and use a FlowDispatcher of kind 16
            // with a PaymentRepository.
            default:
                PaymentRepository repository = (PaymentRepository) this.payload;
                dispatcher = new FlowDispatcher(16, collector, repository);
                suspended = ((Flow) this.flows).collect(dispatcher, continuation);
                return suspended == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? suspended : Unit.INSTANCE;
        }
    }
}
