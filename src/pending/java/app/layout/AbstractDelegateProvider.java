/*
 * Abstract base adding nothing to Provider2; subclasses still implement provide().
 */
package app.layout;

public abstract class AbstractDelegateProvider implements Provider2 {
}
