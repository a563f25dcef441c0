/*
 * Holds two shared l option objects, each built from false, a fixed number and a ViewState entry.
 */
package app.search;

import g0.l;

public abstract class ScreenDefaults {

    public static final l alternateOptions =
            new l(false, -158987643, ViewState.PagesItem);

    public static final l defaultOptions =
            new l(false, 1263815292, ViewState.ActivitiesItem);
}
