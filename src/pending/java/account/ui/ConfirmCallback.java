/*
 * Zero-argument callback that first disposes an optional held handle and then passes a single
 * event to the stored callback. Variant 0 sends LoginEvent and any other variant sends
 * ConfirmEvent.
 */
package account.ui;

import app.auth.event.ConfirmEvent;

import platform.DensityLocal;
import platform.DisposableHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    /**
     * May be null, in which case disposal is skipped; when set, it is cast to DisposableHandle, so
     * a value that does not implement it makes invoke throw ClassCastException.
     */
    public final DensityLocal closeable;

    public ConfirmCallback(DensityLocal densityLocal, Function1 function1, int i) {
        this.variant = i;
        this.closeable = densityLocal;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                DensityLocal densityLocal = this.closeable;
                if (densityLocal != null) {
                    ((DisposableHandle) densityLocal).dispose();
                }
                // Disposal has already run here, so the handle is released even if the callback
                // throws.
                this.callback.invoke(LoginEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                DensityLocal densityLocal2 = this.closeable;
                if (densityLocal2 != null) {
                    ((DisposableHandle) densityLocal2).dispose();
                }
                this.callback.invoke(ConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
