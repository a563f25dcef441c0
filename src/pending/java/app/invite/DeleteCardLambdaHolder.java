/*
 * Builds one shared g0.l at class load from CardLambdas.deleteCardLabelLambda, the index-0 label
 * branch, false and a fixed integer.
 */
package app.invite;

public abstract class DeleteCardLambdaHolder {

    public static final g0.l deleteCardComposable;
    static {
        CardLambdas deleteCardLabelLambda = CardLambdas.deleteCardLabelLambda;
        g0.l cardLamb = new g0.l(false, 91223650, deleteCardLabelLambda);

        deleteCardComposable = cardLamb;

    }
}
