/*
 * createProviderMap builds a new map on every call. It passes the literal 45 to G_2.m, adds 45
 * distinct string keys to an n_2 builder, and wraps the result of builder.d() in a Pf.f_2. The
 * constructor only stores its two arguments.
 */
package app.di2;

import A7.n_2;

import app.navigation3.Injector;

import td.G_2;

import x5.m_2;

// Component holding the app and retained components; builds the map of class-name keys.
public final class ViewModelMapModule implements Injector, Lf.a_2, Lf.h_2, Of.a_2 {

    public final AppComponent applicationModule;
    public final ComponentImpl componentImpl;

    public ViewModelMapModule(AppComponent applicationModule, ComponentImpl componentImpl) {
        this.applicationModule = applicationModule;
        this.componentImpl = componentImpl;
    }

    // Keys are class names kept for lookup, each mapped to true.
    public final Pf.f_2 createProviderMap() {
        // The literal 45 equals the number of keys added below, and all of those keys are
        // distinct.
        G_2.m(45, "expectedSize");
        // The builder gets the same 45. Adding or removing a key means changing both literals so
        // they still equal the entry count.
        n_2 builder = new n_2(45);
        // One shared Boolean.TRUE reference serves as every value; the keys alone distinguish the
        // entries.
        Boolean value = Boolean.TRUE;
        // Keys are plain strings, not class references, so the compiler checks neither their
        // spelling nor whether they exist.
        builder.m("C9.G", value);
        builder.m("o9.m", value);
        builder.m("p9.p", value);
        builder.m("h8.k", value);
        builder.m("ea.C", value);
        builder.m("ga.S", value);
        builder.m("c8.h", value);
        builder.m("f9.h", value);
        builder.m("r9.K", value);
        builder.m("t9.h", value);
        builder.m("M9.w", value);
        builder.m("a9.l0", value);
        builder.m("r8.c", value);
        builder.m("Na.a", value);
        builder.m("D9.m", value);
        builder.m("ja.o", value);
        builder.m("h8.l", value);
        builder.m("S9.k", value);
        builder.m("m8.w", value);
        builder.m("b8.c0", value);
        builder.m("G9.m0", value);
        builder.m("f9.q", value);
        builder.m("p8.e", value);
        builder.m("q8.f", value);
        builder.m("r8.x", value);
        builder.m("w9.t", value);
        builder.m("x9.x", value);
        builder.m("Na.b", value);
        builder.m("sa.X", value);
        builder.m("z9.f0", value);
        builder.m("s8.x", value);
        builder.m("ua.D", value);
        builder.m("A9.z", value);
        builder.m("h9.m", value);
        builder.m("F9.o", value);
        builder.m("u8.h", value);
        builder.m("E9.P", value);
        builder.m("ka.m", value);
        builder.m("ja.r", value);
        builder.m("qa.k", value);
        builder.m("wa.N", value);
        builder.m("g8.f", value);
        builder.m("H9.j", value);
        builder.m("j9.b", value);
        builder.m("Na.c", value);
        m_2 map = builder.d();
        // Each call wraps its freshly built result in a new Pf.f_2, so repeated calls return
        // distinct objects.
        return new Pf.f_2(map);
    }
}
