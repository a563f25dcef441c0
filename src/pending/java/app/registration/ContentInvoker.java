/*
 * Holds the arguments for one of two RegisterCardContent functions and makes that call when
 * invoked with a composer and change flags, choosing by kind. Kind 0 calls RegisterCardScreen with
 * the fields cast to a view model and two Function0 values. Any other kind calls PromoCodeField
 * with them cast to a Modifier, a RegisterCardScreenState and a Function1. The fields are stored
 * untyped, so a kind that does not match the stored values fails only at invoke time, with
 * ClassCastException.
 */
package app.registration;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;
import ui.Modifier;

public final class ContentInvoker implements Function2 {
  public final int kind;
  public final Object owner;
  public final Object state;
  public final Function2 content;
  public final Function modifier;
  public final int changed;

  /**
   * The constructor takes kind last, after changed, unlike the field order.
   */
  public ContentInvoker(
      Object owner, Object state, Function2 content, Function modifier, int changed, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.state = state;
    this.content = content;
    this.modifier = modifier;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    switch (this.kind) {
      case 0:
        Composer typedComposer = (Composer) composer;
        ((Number) changed).intValue();

        // The stored changed value is sent with bit 0 forced on, so 4 becomes 5. It then passes
        // through updateChangedFlags, so the flags argument of invoke does not decide what is
        // forwarded.
        RegisterCardContent.RegisterCardScreen(
            (RegisterCardViewModel) this.owner,
            (Function0) this.state,
            this.content,
            (Function0) this.modifier,
            typedComposer,
            ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;

      default:
        typedComposer = (Composer) composer;
        ((Number) changed).intValue();

        RegisterCardContent.PromoCodeField(
            (Modifier) this.owner,
            (RegisterCardScreenState) this.state,
            this.content,
            (Function1) this.modifier,
            typedComposer,
            ComposerUtils.updateChangedFlags(this.changed | 1));
        // This branch breaks out of the switch instead of returning, and then reaches the shared
        // Unit return below.
        break;
    }
    return Unit.INSTANCE;
  }
}
