/*
 * Renders the value held in host through DialogRenderer.render each time invoke is called. invoke
 * takes a composer object and an int; a guard on that int can end the call before anything is
 * drawn. Otherwise render receives host, null, the composer and 6. Each numbered case and the
 * default branch run the same statements, and every path returns Unit.INSTANCE.
 */
package app.dragdrop;

import app.dialogs.DialogRenderer;
import V.h3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that renders the snackbar host; every kind draws the same content.
 */
public final class ScreenLambda implements Function2 {
    /**
     * Any int is accepted, including values outside 0 to 16. Those values reach the default
     * branch, whose body matches the numbered ones.
     */
    public final int kind;
    /**
     * Used by every branch and passed straight to DialogRenderer.render. The field is final, so it
     * stays the same for the life of the instance.
     */
    public final h3_2 host;

    /**
     * The parameters come in the order host then kind, the reverse of the field order, so new
     * ScreenLambda(state, 3) sets kind to 3. Neither value is checked, and a null host is passed
     * on to render as is.
     */
    public ScreenLambda(h3_2 snackbarHostState, int i) {
        this.kind = i;
        this.host = snackbarHostState;
    }

    /**
     * obj must cast to Y.m_2 and obj2 to Number, or a ClassCastException is thrown; a null obj2
     * throws NullPointerException at intValue(). The switch on kind runs once per call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Each case, this one included, holds its own copy of the guard and the render call. A
            // change made here affects only instances built with this kind.
            case 0: {
                Y.m_2 composer = (Y.m_2) obj;
                // When the low two bits of obj2 equal 2, as for 2 or 10 (10 & 3 = 2), the composer
                // is cast to Y.q_2 and C() is asked. A true result leads to P() and an early
                // return with nothing rendered. Values such as 0, 1 or 3 skip this check and
                // render at once.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                // The arguments host, null and 6 are the same in every branch. A change meant for
                // all kinds therefore has to be repeated in each case body and in the default
                // branch.
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 1: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 2: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 3: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 4: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 5: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 6: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 7: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            // This branch follows the same order as kind 0: guard first, then render, then
            // Unit.INSTANCE.
            case 8: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 9: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 10: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 11: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 12: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 13: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 14: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 15: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            case 16: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                // Kind 16 is the highest numbered case, and its body matches kind 0's.
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
            // Reached by any kind above 16 or below 0, for example 17 or -1. It renders exactly as
            // the numbered cases do, so every kind value leads to the same render call.
            default: {
                Y.m_2 composer = (Y.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Y.q_2 composerImpl = (Y.q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.P();
                        return Unit.INSTANCE;
                    }
                }
                DialogRenderer.render(this.host, null, composer, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
