/*
 * Holds one ComposableLambda per registration placeholder: nine text fields, the account email
 * field and a trailing icon. Each lambda wraps the matching shared instance from
 * RegisterPlaceholders. The static initializer runs once, on first use of this class, and reads
 * those static instances, so RegisterPlaceholders is initialized before any lambda is built. Every
 * lambda is created with false and its own fixed integer, and no two fields share an integer. The
 * fields are declared alphabetically, but assignment follows the order below, which does not
 * affect the result because each one is set exactly once.
 */
package app.registration;

import composable.ComposableLambda;

abstract public class RegisterComposables {
  public static final ComposableLambda accountEmailPlaceholder;
  public static final ComposableLambda addressSuffixPlaceholder;
  public static final ComposableLambda cardNumberPlaceholder;
  public static final ComposableLambda cityPlaceholder;
  public static final ComposableLambda emailPlaceholder;
  public static final ComposableLambda firstNamePlaceholder;
  public static final ComposableLambda lastNamePlaceholder;
  public static final ComposableLambda streetNumberPlaceholder;
  public static final ComposableLambda streetPlaceholder;
  public static final ComposableLambda trailingIconPlaceholder;
  public static final ComposableLambda zipCodePlaceholder;

  static {
    // The singleton instance is reused rather than a new RegisterPlaceholders being created. The
    // lambda therefore wraps the same object that RegisterPlaceholders.cardNumberField returns
    // everywhere else.
    RegisterPlaceholders registerPlaceholders = RegisterPlaceholders.cardNumberField;
    cardNumberPlaceholder = new ComposableLambda(false, -621599751, registerPlaceholders);
    registerPlaceholders = RegisterPlaceholders.firstNameField;
    firstNamePlaceholder = new ComposableLambda(false, -171973951, registerPlaceholders);
    registerPlaceholders = RegisterPlaceholders.lastNameField;
    lastNamePlaceholder = new ComposableLambda(false, -1208984352, registerPlaceholders);
    registerPlaceholders = RegisterPlaceholders.emailField;
    emailPlaceholder = new ComposableLambda(false, -721012994, registerPlaceholders);
    registerPlaceholders = RegisterPlaceholders.streetField;
    streetPlaceholder = new ComposableLambda(false, 1011962142, registerPlaceholders);
    registerPlaceholders = RegisterPlaceholders.streetNumberField;
    streetNumberPlaceholder = new ComposableLambda(false, 375937625, registerPlaceholders);
    registerPlaceholders = RegisterPlaceholders.addressSuffixField;
    addressSuffixPlaceholder = new ComposableLambda(false, 1230109250, registerPlaceholders);
    registerPlaceholders = RegisterPlaceholders.zipCodeField;
    zipCodePlaceholder = new ComposableLambda(false, -661072776, registerPlaceholders);
    registerPlaceholders = RegisterPlaceholders.cityField;
    cityPlaceholder = new ComposableLambda(false, 193098849, registerPlaceholders);
    // This entry wraps kind 1, which calls ButtonKt.INSTANCE.draw instead of rendering a
    // placeholder string.
    registerPlaceholders = RegisterPlaceholders.trailingIcon;
    trailingIconPlaceholder = new ComposableLambda(false, -1097368481, registerPlaceholders);
    // The account email has its own instance, kind 2, which reads
    // register_card_account_placeholder_email. It is separate from emailField, kind 5, which reads
    // the general email placeholder.
    registerPlaceholders = RegisterPlaceholders.accountEmailField;
    accountEmailPlaceholder = new ComposableLambda(false, 1801227260, registerPlaceholders);
  }
}
