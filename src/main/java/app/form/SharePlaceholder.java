/*
 * Empty abstract class with no members, state or behavior.
 */
package app.form;

public abstract class SharePlaceholder {
}
