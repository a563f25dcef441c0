/*
 * Creates three g0.l instances once at class load, wrapping the back, forward and refresh
 * IconContent fields with fixed integer keys.
 */
package app.ui2;

// Cached composable lambda instances.
public abstract class LambdaCacheGroupJ {
    public static final g0.l firstLambda = new g0.l(false, -247170665, IconContent.backIcon);
    public static final g0.l secondLambda = new g0.l(false, 407429947, IconContent.forwardIcon);
    public static final g0.l thirdLambda = new g0.l(false, 2007064129, IconContent.refreshIcon);
}
