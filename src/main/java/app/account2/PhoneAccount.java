/*
 * An identifiable account that also exposes a phone number string.
 */
package app.account2;

public interface PhoneAccount extends Identifiable {

  @Override
  String getId();

  String getNumber();
}
