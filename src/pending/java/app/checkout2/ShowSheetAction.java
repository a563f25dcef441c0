/*
 * Builds one CheckoutModalFlow event carrying the negation of a flag read from the captured
 * CheckoutFormDataState, passes it to onAction, and returns Unit. Selector 0 targets the
 * different-shipping-address flag, 1 the terms consent, and any other value the marketing consent.
 * For example, termsConsent false with selector 1 sends SetTermsConsent(true).
 */
package app.checkout2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Toggles one of the checkout form's boolean options and passes the new value to the action handler. */
public final class ShowSheetAction implements Function0 {
   public final Function1 $onAction;
   public final CheckoutFormDataState $data;
   public final int selector;

   public ShowSheetAction(Function1 onAction, CheckoutFormDataState data, int selector) {
      super();
      this.selector = selector;
      this.$onAction = onAction;
      this.$data = data;
   }

   @Override
   public final Object invoke() {
      switch (this.selector) {
         case 0:
            this.$onAction.invoke(new CheckoutModalFlow.SetDifferentAddressForShipping(!this.$data.differentShippingAddress));
            return Unit.INSTANCE;
         case 1:
            this.$onAction.invoke(new CheckoutModalFlow.SetTermsConsent(!this.$data.termsConsent));
            return Unit.INSTANCE;
         default:
            this.$onAction.invoke(new CheckoutModalFlow.SetMarketingConsent(!this.$data.marketingConsent));
            return Unit.INSTANCE;
      }
   }
}
