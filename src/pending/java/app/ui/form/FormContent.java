/*
 * Adapts an AuthScreenViewModel and eight callbacks to a single J2.i_2.m call. Five callbacks are
 * merged into one FormFieldCallback and onResult is wrapped in an EventDispatcher; both are stored
 * with f0 and reused until a callback they hold changes. onSubmit and onClose pass through
 * unwrapped. When the flag's low two bits are 2 and C() is true, it calls P() instead.
 */
package app.ui.form;

import account.ui.EventDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormContent implements Function2 {
    public final AuthScreenViewModel state;
    public final Function1 onSubmit;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function1 onBack;
    public final Function1 onError;
    public final Function0 onClose;
    public final Function1 onResult;

    public FormContent(AuthScreenViewModel state, Function1 onSubmit, Function1 onChange, Function0 onDismiss, Function1 onSelect, Function1 onBack, Function1 onError, Function0 onClose, Function1 onResult) {
        this.state = state;
        this.onSubmit = onSubmit;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onError = onError;
        this.onClose = onClose;
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Object fieldCallback;
        Y.m_2 p0 = (Y.m_2) p1;
        int intValue = ((Number) p2).intValue();
        if ((intValue & 3) != 2 || !((Y.q_2) p0).C()) {
            Y.q_2 composerImpl = (Y.q_2) p0;
            composerImpl.V(-2036649315);
            // Bitwise | calls f on all five callbacks every pass, even after one reports a change.
            boolean changed = composerImpl.f(this.onChange) | composerImpl.f(this.onDismiss) | composerImpl.f(this.onSelect) | composerImpl.f(this.onBack) | composerImpl.f(this.onError);
            Object cached = composerImpl.L();
            // Rebuilt when any of the five changed or the slot holds Y.l.a; variant 0 of
            // FormFieldCallback receives them in this order.
            if (changed || cached == Y.l.a) {
                fieldCallback = new FormFieldCallback(this.onChange, this.onDismiss, this.onSelect, this.onBack, this.onError, 0);
                composerImpl.f0(fieldCallback);
            } else {
                fieldCallback = cached;
            }
            Function1 fieldHandler = (Function1) fieldCallback;
            composerImpl.q(false);
            composerImpl.V(-2036614983);
            Function1 resultHandler = this.onResult;
            boolean resultChanged = composerImpl.f(resultHandler);
            Object cachedDispatcher = composerImpl.L();
            // Wraps onResult as EventDispatcher variant 20, rebuilt only when onResult changes or
            // the slot holds Y.l.a.
            if (resultChanged || cachedDispatcher == Y.l.a) {
                cachedDispatcher = new EventDispatcher(20, resultHandler);
                composerImpl.f0(cachedDispatcher);
            }
            Function0 resultAction = (Function0) cachedDispatcher;
            composerImpl.q(false);
            // The merged handler takes the third slot and the wrapped result action the fifth;
            // onSubmit and onClose go in as given.
            J2.i_2.m(this.state, this.onSubmit, fieldHandler, this.onClose, resultAction, composerImpl, 0);
        } else {
            ((Y.q_2) p0).P();
        }
        return Unit.INSTANCE;
    }
}
