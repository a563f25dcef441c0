/*
 * Builds one shared g0.l at class load from CardLambdas.cardLambdaSecondary, false and a fixed
 * integer.
 */
package app.invite;

public abstract class CardLambdaHolder {

    public static final g0.l cardComposable;
    static {
        CardLambdas cardLambdaSecondary = CardLambdas.cardLambdaSecondary;
        g0.l cardLamb = new g0.l(false, 367809492, cardLambdaSecondary);

        cardComposable = cardLamb;

    }
}
