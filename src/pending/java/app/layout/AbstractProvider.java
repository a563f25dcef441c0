/*
 * Empty abstract base; concrete subclasses supply Provider2's provide() returning a DismissEvent.
 */
package app.layout;

public abstract class AbstractProvider implements Provider2 {
}
