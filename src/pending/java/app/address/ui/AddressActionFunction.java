/*
 * A zero-argument callback that runs one of three actions on an AddressAutocompleteViewModel,
 * chosen by the kind fixed at construction. Kinds 0 and 1 finish the view model with a result
 * built from the current query text. Any other kind clears the address field and the selected
 * address. Every branch returns Unit.
 */
package app.address.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import details.AddressDetails;

public final class AddressActionFunction implements Function0 {

  public final int kind;
  public final AddressAutocompleteViewModel self;

  @Override
  public final Object invoke() {
    switch (kind) {
      default:
        self.addressFieldState.onValueChange("");
        self.selectedAddress.setValue(null);
        break;
      // Sets the navigator result force_expanded_form to true before completing, and this branch
      // does not check whether the query is blank.
      case 1:
        Boolean fromServer = Boolean.TRUE;
        self.navigator.setResult(fromServer, "force_expanded_form");
        self.completeWithResult(new AddressUiState(null, new AddressDetails((String) self.queryFlow.getValue()), null, 13));
        break;
      case 0:
        AddressAutocompleteViewModel viewModel = self;
        CharSequence query = (CharSequence) viewModel.queryFlow.getValue();
        boolean blank = StringsKt.isBlank(query);
        AddressUiState result;
        // A blank query such as "  " completes with null instead of an address built from the
        // query.
        if (!blank) {
          result = new AddressUiState(null, new AddressDetails((String) viewModel.queryFlow.getValue()), null, 13);
        } else {
          result = null;
        }
        viewModel.completeWithResult(result);
        break;
    }
    return Unit.INSTANCE;
  }

  public AddressActionFunction(AddressAutocompleteViewModel self, int kind) {
    super();
    this.kind = kind;
    this.self = self;
  }
}
