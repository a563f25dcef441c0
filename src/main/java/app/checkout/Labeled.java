/*
 * Declares a single accessor returning a label string.
 */
package app.checkout;

public interface Labeled {

    String getLabel();
}
