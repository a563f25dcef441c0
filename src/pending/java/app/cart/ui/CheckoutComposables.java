/*
 * Holds five shared ComposableLambdaImpl wrappers, each built once when the class loads around one
 * CartLazyItemContent constant, with false and its own fixed int.
 */
package app.cart.ui;

import lambdas.ComposableLambdaImpl;

public abstract class CheckoutComposables {
    /**
     * Every field is static and final, so all callers reuse the same wrapper object.
     */
    public static final ComposableLambdaImpl spacerTopLambda = new ComposableLambdaImpl(false, -1174521778, CartLazyItemContent.SPACER_TOP);
    public static final ComposableLambdaImpl newCardTitleLambda = new ComposableLambdaImpl(false, -750673709, CartLazyItemContent.NEW_CARD_TITLE);
    public static final ComposableLambdaImpl spacerBottomLambda = new ComposableLambdaImpl(false, 311538620, CartLazyItemContent.SPACER_BOTTOM);
    public static final ComposableLambdaImpl renewCardTitleLambda = new ComposableLambdaImpl(false, -518110373, CartLazyItemContent.RENEW_CARD_TITLE);
    public static final ComposableLambdaImpl spacerEndLambda = new ComposableLambdaImpl(false, 1015437431, CartLazyItemContent.SPACER_END);
}
