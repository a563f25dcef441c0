/*
 * Returns a new Lf.i_2 instance on every call to get.
 */
package app.di2;

import Pf.i_2;

public final class SavedStateProvider implements i_2 {

    @Override
    public final Object get() { return new Lf.i_2(); }
}
