/*
 * Two distinct stateless instances act as marker values, told apart only by reference.
 */
package app.linkstate;

public final class Sentinels {
    public static final Sentinels Default;
    public static final Sentinels Placeholder;

    static {
        Sentinels sentinels = new Sentinels();
        Default = sentinels;
        Placeholder = new Sentinels();
    }
}
