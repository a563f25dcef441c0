/*
 * A composable body whose behaviour is chosen by mode. Mode 0 renders AmountLabel for the
 * InputAddress screen with a CanAddCardPredicate that is remembered across recompositions. Any
 * other mode lays out ScreenScaffold and passes it a mode-0 instance of this class as its content,
 * sharing the same navigator and activity. Both paths can skip work when the composer allows it.
 */
package app.address.ui;

import composables.LambdaHolders;

import app.elements.AmountLabel;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation.AppNavigator;

import paymentsheet.ui.CanAddCardPredicate;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.SlotMarkers;

import scaffold.ScreenScaffold;

public final class AddressScreenLambda implements Function2 {

  public final int mode;
  public final AppNavigator state;
  public final AddressElementActivity activity;

  @Override
  public final Object invoke(Object composerArg, Object changedFlags) {
    switch (mode) {
      case 0:
        ComposeContext composer = (ComposeContext) composerArg;
        ComposeContextImpl impl;
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((((Number) changedFlags).intValue() & 3) == 2 && (impl = (ComposeContextImpl) composer).getSkipping()) {
          impl.skipToGroupEnd();
        } else {
          ComposeContextImpl impl2 = (ComposeContextImpl) composer;
          impl2.startGroup(1051396839);
          boolean changed = impl2.changed(this.activity);
          Object predicate = impl2.rememberedValue();
          // The predicate is rebuilt only when the activity changed or the slot still holds
          // SlotMarkers.EMPTY, as it does on first composition; otherwise the remembered instance
          // is reused.
          if (changed || predicate == SlotMarkers.EMPTY) {
            predicate = new CanAddCardPredicate(this.activity, 25);
            impl2.updateValue(predicate);
          }
          impl2.endGroup(false);
          // The remembered predicate is passed as the Function1 argument, so every recomposition
          // hands the same object unless the activity changes.
          AmountLabel.render(state, "InputAddress", null, null, null, null, null, null, null, null, (Function1) predicate, impl2, 0, 0, 1020);
        }
        break;
      default:
        ComposeContext uiComposer = (ComposeContext) composerArg;
        ComposeContextImpl composerImpl;
        // This uses the same skip test as mode 0. For example, flags 6 give 6 & 3 = 2 and may
        // skip, while flags 3 always lay out.
        if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (ComposeContextImpl) uiComposer).getSkipping()) {
          composerImpl.skipToGroupEnd();
        } else {
          // The inner lambda is built with mode 0, which makes the scaffold's content run the
          // AmountLabel branch above.
          ScreenScaffold.layout(androidx.compose.foundation.layout.c_2.c, null, 0L, 0L, null, 0.0F, LambdaHolders.of(-1609900058, new AddressScreenLambda(state, activity, 0), uiComposer), uiComposer, 1572870, 62);
        }
        break;
    }
    return Unit.INSTANCE;
  }

  public AddressScreenLambda(AppNavigator state, AddressElementActivity activity, int mode) {
    this.mode = mode;
    this.state = state;
    this.activity = activity;
  }
}
