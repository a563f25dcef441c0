/*
 * Abstract launcher; launch2 forwards its input to launchWithOptions with null options.
 */
package app.launcher;

public abstract class ActivityLauncher {
    public abstract void launchWithOptions(Object input, E6.c_2 options);

    public abstract void unregister();

    public final void launch2(jf.c_2 input) {
        launchWithOptions(input, null);
    }
}
