/*
 * Zero-argument callback whose mode chooses what it sends to an EditorHost. Mode 0 sends a new
 * link option to onEvent, and mode 1 sends the Google Pay singleton there. Any other mode passes
 * Result2.INSTANCE to handleResult. It always returns Unit.
 */
package app.editor;

import app.payment.selection.PaymentSelectionGooglePayOption;
import app.payment.selection.PaymentSelectionLinkOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatcher implements Function0 {
   public final int mode;
   public final EditorHost host;

   public EventDispatcher(EditorHost host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   public final Object invoke() {
      switch (this.mode) {
         case 0:
            // A fresh PaymentSelectionLinkOption is built on each call, so successive events are
            // separate objects.
            this.host.onEvent.invoke(new PaymentSelectionLinkOption(false, null, null, 7));
            return Unit.INSTANCE;
         case 1:
            this.host.onEvent.invoke(PaymentSelectionGooglePayOption.INSTANCE);
            return Unit.INSTANCE;
         default:
            Result2 result = Result2.INSTANCE;
            this.host.handleResult(result);
            return Unit.INSTANCE;
      }
   }
}
