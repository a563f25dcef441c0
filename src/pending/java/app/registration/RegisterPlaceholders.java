/*
 * Renders the placeholder content for one registration form field, chosen by a kind fixed at
 * construction. Eleven shared static instances cover kinds 0 through 10. Each invoke receives a
 * composer and boxed change flags. It first checks whether the call may be skipped, and otherwise
 * emits a single TextComponent.text with the localized placeholder string. Kind 1 differs: it
 * draws through ButtonKt with BaseColors.mist. RegisterComposables wraps these instances in
 * ComposableLambda objects, so invoke must keep the two-argument shape of composer then flags.
 */
package app.registration;

import com.brainbehind.AlnoRio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.ButtonKt;
import app.bottomsheet.TextComponent;
import resources.StringResources;
import runtime.Composer;
import runtime.ComposerImpl;
import app.theme.BaseColors;

public final class RegisterPlaceholders implements Function2 {
/**
 * The kind passed here must match the case in invoke that renders this field. For example,
 * cardNumberField is kind 0 and reaches case 0, while cityField is kind 10 and reaches case 10.
 */
public static final RegisterPlaceholders cardNumberField = new RegisterPlaceholders(0);
  public static final RegisterPlaceholders trailingIcon = new RegisterPlaceholders(1);

  public static final RegisterPlaceholders accountEmailField = new RegisterPlaceholders(2);
  public static final RegisterPlaceholders firstNameField = new RegisterPlaceholders(3);

  public static final RegisterPlaceholders lastNameField = new RegisterPlaceholders(4);

  public static final RegisterPlaceholders emailField = new RegisterPlaceholders(5);
  public static final RegisterPlaceholders streetField = new RegisterPlaceholders(6);
  public static final RegisterPlaceholders streetNumberField = new RegisterPlaceholders(7);
  public static final RegisterPlaceholders addressSuffixField = new RegisterPlaceholders(8);
  public static final RegisterPlaceholders zipCodeField = new RegisterPlaceholders(9);
  public static final RegisterPlaceholders cityField = new RegisterPlaceholders(10);

    /**
     * Selects the branch in invoke. Values outside 0 to 10 fall to the default branch, which
     * renders the city placeholder.
     */
    public final int kind;

    public RegisterPlaceholders(int n) {
        this.kind = n;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer;
        ComposerImpl composerImpl;
        int n = this.kind;

        switch (n) {
            // The default is written first in the switch but only runs for kinds with no case,
            // such as 11 or -1. Its body is identical to case 10, so those kinds show the city
            // placeholder.
            default:
                composer = (Composer) object;

                // The flags are unboxed into n, overwriting the kind. This does not matter because
                // the switch has already chosen the branch, but n no longer holds the kind after
                // this line.
                n = ((Number) object2).intValue();
                // skip recomposition when nothing changed
                if ((n & 3) == 2) {
                    // The cast requires the composer passed in to be a ComposerImpl. Any other
                    // Composer implementation throws ClassCastException here, but only when the
                    // skip bits match.
                    composerImpl = (ComposerImpl) composer;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return Unit.INSTANCE;
                    }
                }

                // In every text branch only the string resource differs. The nulls, zeros, false,
                // the composer and the trailing 0, 0, 131070 are passed identically each time.
                TextComponent.text(StringResources.stringResource(composer, R.string.register_card_placeholder_city), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                return Unit.INSTANCE;

            // Kind 10, cityField. Its body matches the default, so the city text appears both for
            // this kind and for any unmatched one.
            case 10:
                composer = (Composer) object;

                n = ((Number) object2).intValue();
                if ((n & 3) == 2) {
                    composerImpl = (ComposerImpl) composer;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return Unit.INSTANCE;
                    }
                }

                TextComponent.text(StringResources.stringResource(composer, R.string.register_card_placeholder_city), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                return Unit.INSTANCE;

            // Kind 9, zipCodeField, looks up register_card_placeholder_zip_code through the
            // composer before emitting the text.
            case 9:
                composer = (Composer) object;

                n = ((Number) object2).intValue();
                if ((n & 3) == 2) {
                    composerImpl = (ComposerImpl) composer;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return Unit.INSTANCE;
                    }
                }

                TextComponent.text(StringResources.stringResource(composer, R.string.register_card_placeholder_zip_code), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                return Unit.INSTANCE;

            // Kind 8, addressSuffixField. The resource identifier is spelled as shown, and it must
            // stay in step with the name of the string resource it refers to.
            case 8:
                composer = (Composer) object;

                n = ((Number) object2).intValue();
                if ((n & 3) == 2) {
                    composerImpl = (ComposerImpl) composer;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return Unit.INSTANCE;
                    }
                }

                TextComponent.text(StringResources.stringResource(composer, R.string.register_card_placeholder_adress_suffix), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                return Unit.INSTANCE;

            // Kind 7, streetNumberField, shows register_card_placeholder_street_number.
            case 7:
                composer = (Composer) object;

                n = ((Number) object2).intValue();
                if ((n & 3) == 2) {
                    composerImpl = (ComposerImpl) composer;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return Unit.INSTANCE;
                    }
                }

                TextComponent.text(StringResources.stringResource(composer, R.string.register_card_placeholder_street_number), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                return Unit.INSTANCE;

            // Kind 6, streetField, shows register_card_placeholder_street.
            case 6:
                composer = (Composer) object;

                n = ((Number) object2).intValue();
                if ((n & 3) == 2) {
                    composerImpl = (ComposerImpl) composer;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return Unit.INSTANCE;
                    }
                }

                TextComponent.text(StringResources.stringResource(composer, R.string.register_card_placeholder_street), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                return Unit.INSTANCE;

            // Kind 5, emailField, uses register_card_placeholder_email. Kind 2 shows the separate
            // account email resource for the account email field.
            case 5:
                composer = (Composer) object;

                n = ((Number) object2).intValue();
                if ((n & 3) == 2) {
                    composerImpl = (ComposerImpl) composer;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return Unit.INSTANCE;
                    }
                }

                TextComponent.text(StringResources.stringResource(composer, R.string.register_card_placeholder_email), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                return Unit.INSTANCE;

            // Kind 4, lastNameField, shows register_card_placeholder_lastname.
            case 4:
                composer = (Composer) object;

                n = ((Number) object2).intValue();
                if ((n & 3) == 2) {
                    composerImpl = (ComposerImpl) composer;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return Unit.INSTANCE;
                    }
                }

                TextComponent.text(StringResources.stringResource(composer, R.string.register_card_placeholder_lastname), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                return Unit.INSTANCE;

            // Kind 3, firstNameField, shows register_card_placeholder_firstname.
            case 3:
                composer = (Composer) object;

                n = ((Number) object2).intValue();
                if ((n & 3) == 2) {
                    composerImpl = (ComposerImpl) composer;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return Unit.INSTANCE;
                    }
                }

                TextComponent.text(StringResources.stringResource(composer, R.string.register_card_placeholder_firstname), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                return Unit.INSTANCE;

            // Kind 2, accountEmailField, is the only text branch whose resource comes from the
            // register_card_account group rather than register_card_placeholder.
            case 2:
                composer = (Composer) object;

                n = ((Number) object2).intValue();
                if ((n & 3) == 2) {
                    composerImpl = (ComposerImpl) composer;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return Unit.INSTANCE;
                    }
                }

                TextComponent.text(StringResources.stringResource(composer, R.string.register_card_account_placeholder_email), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                return Unit.INSTANCE;

            // Kind 1, trailingIcon, makes no string lookup. It calls ButtonKt.INSTANCE.draw with
            // null, two 0.0F values, null, BaseColors.mist, the composer and the fixed integers
            // 196608 and 15.
            case 1:
                composer = (Composer) object;

                n = ((Number) object2).intValue();
                if ((n & 3) == 2) {
                    composerImpl = (ComposerImpl) composer;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return Unit.INSTANCE;
                    }
                }

                ButtonKt.INSTANCE.draw(null, 0.0F, 0.0F, null, BaseColors.mist, composer, 196608, 15);

                return Unit.INSTANCE;

            // Kind 0, cardNumberField, shows register_card_placeholder_card_number and follows the
            // same skip rule as the other branches.
            case 0:
                composer = (Composer) object;

                n = ((Number) object2).intValue();
                if ((n & 3) == 2) {
                    composerImpl = (ComposerImpl) composer;

                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();

                        return Unit.INSTANCE;
                    }
                }

                TextComponent.text(StringResources.stringResource(composer, R.string.register_card_placeholder_card_number), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);

                return Unit.INSTANCE;
        }
    }

}
