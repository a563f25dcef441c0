/*
 * Wraps three shared PaymentScreenLambda instances in ComposableLambda holders built once at class
 * load. primaryContent and secondaryContent both render AddPaymentMethodDialog, while
 * tertiaryContent falls into the SpinnerAlt branch.
 */
package app.wallet.ui;

import composelambda.ComposableLambda;

public abstract class ButtonComposables {
    public static final ComposableLambda primaryContent;
    public static final ComposableLambda secondaryContent;
    public static final ComposableLambda tertiaryContent;

    static {
        primaryContent = new ComposableLambda(false, 364257093, PaymentScreenLambda.actionContent);
        secondaryContent = new ComposableLambda(false, -739155639, PaymentScreenLambda.buttonContent);
        tertiaryContent = new ComposableLambda(false, -956381198, PaymentScreenLambda.footerContent);
    }
}
