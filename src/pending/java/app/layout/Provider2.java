/*
 * Supplier interface whose single provide() method returns a DismissEvent.
 */
package app.layout;

public interface Provider2 {
     DismissEvent provide();
}
