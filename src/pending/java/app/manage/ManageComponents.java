/*
 * Holds seventeen public mutable references and has no logic. Each starts null, and nothing here
 * assigns or checks them, so reading a field before it is set yields null.
 */
package app.manage;

public final class ManageComponents {
    public Pf.i_2 firstFlow;
    public Pf.e_2 secondFlow;
    public Pf.i_2 fourthFlow;
    public Pf.e_2 thirdFlow;
    public Pf.i_2 fifthFlow;
    public Pf.e_2 seventhFlow;
    public Pf.i_2 sixthFlow;
    public Uc.p_2 uiConfig;
    public Vd.d_2 primaryStore;
    public fe.r_2 routeState;
    public ie.c_2 navigator;
    public Vd.d_2 secondaryStore;
    public Pf.i_2 firstSink;
    public Pf.i_2 secondSink;
    public Pf.b_2 firstHandler;
    public Pf.b_2 secondHandler;
    public Pf.i_2 thirdSink;
}
