/*
 * Produces the error text for one registration field, chosen by a kind fixed at construction. Each
 * call builds a new object. Some kinds give a ResourceText that points at a string resource, and
 * kinds 1 to 7 and 9 give a RawText built from a literal. Kind 13 reuses a string from the
 * checkout resources instead of a register_card one.
 */
package app.registration;

import com.brainbehind.AlnoRio.R;

import app.content.RawText;
import app.content.ResourceText;

import kotlin.jvm.functions.Function0;

public final class ErrorMessageFactory implements Function0 {
  public final int kind;

  public ErrorMessageFactory(int n) {
    this.kind = n;
  }

  @Override
  public Object invoke() {
    // Kinds are matched exactly. For example, kind 10 returns a ResourceText for
    // register_card_error_lastname, and kind 11 returns one for the birthdate message.
    switch (this.kind) {
      case 0:
        return new ResourceText(R.string.register_card_account_error_choose_once);
      case 1:
        return new RawText("");
      case 2:
        return new RawText("");
      case 3:
        return new RawText("");
      case 4:
        return new RawText("");
      case 5:
        return new RawText("");
      case 6:
        return new RawText("");
      case 7:
        return new RawText("");
      case 8:
        return new ResourceText(R.string.register_card_error_agb);
      case 9:
        return new RawText("");
      case 10:
        return new ResourceText(R.string.register_card_error_lastname);
      case 11:
        return new ResourceText(R.string.register_card_error_birthdate);
      case 12:
        return new ResourceText(R.string.register_card_error_email);
      case 13:
        return new ResourceText(R.string.checkout_error_email_invalid);
      case 14:
        return new ResourceText(R.string.register_card_error_street);
      case 15:
        return new ResourceText(R.string.register_card_error_street_number);
      case 16:
        return new ResourceText(R.string.register_card_error_zip_code);
    }
    // There is no case for the city message. Every unmatched kind, such as 17, 100 or -1, lands
    // here and gets it.
    return new ResourceText(R.string.register_card_error_city);
  }
}
