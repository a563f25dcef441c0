/*
 * An identifiable account that also exposes an email address string.
 */
package app.account2;

public interface EmailAccount extends Identifiable {

  String getEmail();

  @Override
  String getId();
}
