/*
 * Renders the validation error for one registration field, chosen by a kind fixed at construction.
 * Kind 0 is the account email, 1 the first name, 2 the last name and 3 the email, and every other
 * value is the first address line. Each invoke receives a composer and boxed change flags and
 * skips when the flags and composer allow it. Otherwise it reads the matching error from the
 * RegisterCardScreenState held since construction and passes it to StringResources.errorTexts
 * inside a one-element array, together with a modifier built by c_2.d from
 * ModifierCompanion.INSTANCE and 1.0F.
 */
package app.registration;

import androidx.compose.foundation.layout.c_2;

import app.content.TextConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.StringResources;
import runtime.Composer;
import runtime.ComposerImpl;
import ui.ModifierCompanion;

public final class SectionContent implements Function2 {
  public final int kind;
  public final RegisterCardScreenState state;

  /**
   * The arguments come as state then kind, the reverse of the field declaration order.
   */
  public SectionContent(RegisterCardScreenState state, int n) {
    this.kind = n;
    this.state = state;
  }

  @Override
  public Object invoke(Object composer, Object o) {
    int n = this.kind;
    // The companion and state are read before the switch on every call, including calls that then
    // skip.
    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
    RegisterCardScreenState state = this.state;
    Composer currentComposer;
    ComposerImpl composerImpl;

    switch (n) {
      case 0:
        currentComposer = (Composer) composer;
        // The second argument must be a Number. Its low two bits decide whether skipping is
        // possible: binary 10, such as 6 & 3 = 2, allows a skip.
        int flags = ((Number) o).intValue();

        // skip recomposition when nothing changed
        if ((flags & 3) == 2) {
          // The cast requires a ComposerImpl and is reached only when the skip bits match.
          composerImpl = (ComposerImpl) currentComposer;

          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();

            return Unit.INSTANCE;
          }
        }

        // The array holds exactly one entry, so only this field's error is passed. The trailing 6
        // is passed unchanged in every branch.
        StringResources.errorTexts(
            c_2.d(modifier, 1.0F),
            new TextConfig[] {state.accountEmailError},
            currentComposer,
            6);

        return Unit.INSTANCE;

      // Kind 1 passes firstnameError, with the same skip check and the same call shape as kind 0.
      case 1:
        currentComposer = (Composer) composer;

        flags = ((Number) o).intValue();
        if ((flags & 3) == 2) {
          composerImpl = (ComposerImpl) currentComposer;

          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();

            return Unit.INSTANCE;
          }
        }

        StringResources.errorTexts(
            c_2.d(modifier, 1.0F),
            new TextConfig[] {state.firstnameError},
            currentComposer,
            6);

        return Unit.INSTANCE;

      // Kind 2 passes lastnameError.
      case 2:
        currentComposer = (Composer) composer;

        flags = ((Number) o).intValue();
        if ((flags & 3) == 2) {
          composerImpl = (ComposerImpl) currentComposer;

          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();

            return Unit.INSTANCE;
          }
        }

        StringResources.errorTexts(
            c_2.d(modifier, 1.0F),
            new TextConfig[] {state.lastnameError},
            currentComposer,
            6);

        return Unit.INSTANCE;

      // Kind 3 passes emailError, the general email error, which is distinct from
      // accountEmailError in kind 0.
      case 3:
        currentComposer = (Composer) composer;

        flags = ((Number) o).intValue();
        if ((flags & 3) == 2) {
          composerImpl = (ComposerImpl) currentComposer;

          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();

            return Unit.INSTANCE;
          }
        }

        StringResources.errorTexts(
            c_2.d(modifier, 1.0F),
            new TextConfig[] {state.emailError},
            currentComposer,
            6);

        return Unit.INSTANCE;
      // The default covers kind 4 and any other value, such as -1 or 9, and all of them render
      // addressLine1Error.
      default:
        currentComposer = (Composer) composer;

        flags = ((Number) o).intValue();
        if ((flags & 3) == 2) {
          composerImpl = (ComposerImpl) currentComposer;

          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();

            return Unit.INSTANCE;
          }
        }

        StringResources.errorTexts(
            c_2.d(modifier, 1.0F),
            new TextConfig[] {state.addressLine1Error},
            currentComposer,
            6);
    }
    // Only the default branch reaches here after rendering, by falling out of the switch. The
    // other branches return inside their case.
    return Unit.INSTANCE;
  }
}
