/*
 * Final subclass of BaseVariant that adds no members of its own.
 */
package variant;

public final class AlternateVariant extends BaseVariant {
}
