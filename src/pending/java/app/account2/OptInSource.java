/*
 * An identifiable source of an opted-in flag and a token, with observer registration and opt-in
 * and opt-out actions.
 */
package app.account2;

public interface OptInSource extends Identifiable {
  void addObserver(OptInObserver observer);

  @Override
  String getId();

  boolean getOptedIn();

  String getToken();

  void optIn();

  void optOut();

  void removeObserver(OptInObserver observer);
}
