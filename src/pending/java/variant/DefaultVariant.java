/*
 * Final BaseVariant subclass that exposes a shared instance through INSTANCE.
 */
package variant;

public final class DefaultVariant extends BaseVariant {

    public static final DefaultVariant INSTANCE = new DefaultVariant();
}
