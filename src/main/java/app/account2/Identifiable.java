/*
 * The minimal contract for objects that expose a string identifier.
 */
package app.account2;

public interface Identifiable {

  String getId();
}
