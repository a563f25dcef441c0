/*
 * Creates two g0.l instances once at class load, each from a fixed key and an IconContent field.
 */
package app.ui2;

// Cached composable lambda instances.
public abstract class LambdaCacheGroupI {
    public static final g0.l firstLambda = new g0.l(false, 1995292236, IconContent.searchLabel);
    public static final g0.l secondLambda = new g0.l(false, 798949012, IconContent.deleteIcon);
}
