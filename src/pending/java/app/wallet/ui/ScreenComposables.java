/*
 * Exposes cardComposable, a ComposableLambda built once at class load around the shared menu-item
 * PaymentScreenLambda (id 0), which draws the overflow menu icon.
 */
package app.wallet.ui;

import composelambda.ComposableLambda;

public abstract class ScreenComposables {
    public static final ComposableLambda cardComposable;

    static {
        final PaymentScreenLambda paymentScreenLambda = PaymentScreenLambda.menuItemContent;
        cardComposable = new ComposableLambda(false, -2032845175, paymentScreenLambda);
        new ComposableLambda(false, 741088751, PaymentScreenLambda.linkCloseContent);
        new ComposableLambda(false, 957945807, PaymentScreenLambda.linkBackContent);
    }
}
