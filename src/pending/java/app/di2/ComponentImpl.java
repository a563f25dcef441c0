/*
 * Holds the app component and one provider, which is built once in the constructor by passing a
 * new SavedStateProvider to Pf.c_2.b.
 */
package app.di2;

import Pf.i_2;

public final class ComponentImpl implements Mf.a_2, Mf.f_2, Of.a_2 {

    public final AppComponent module;
    public final ComponentImpl self = this;
    public final i_2 provider;

    public ComponentImpl(AppComponent applicationModule) {
        this.module = applicationModule;
        this.provider = Pf.c_2.b(new SavedStateProvider());
    }
}
