/*
 * Creates three g0.l instances once, at class load, each pairing a fixed integer key with an
 * IconContent or TextButtonContent lambda.
 */
package app.ui2;

// Cached composable lambda instances.
public abstract class LambdaCacheGroupH {
    public static final g0.l firstLambda = new g0.l(false, -1042939461, IconContent.calendarIcon);
    public static final g0.l secondLambda = new g0.l(false, 168530134, TextButtonContent.okButton);
    public static final g0.l thirdLambda = new g0.l(false, 291811800, TextButtonContent.cancelButton);
}
