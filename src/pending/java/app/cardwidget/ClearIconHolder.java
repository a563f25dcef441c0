/*
 * Holds one static g0.l, built once at class load around ClearIconContent.
 */
package app.cardwidget;

public abstract class ClearIconHolder {
    public static final g0.l clearIcon;
    static {
        ClearIconContent content = ClearIconContent.INSTANCE;
        clearIcon = new g0.l(false, 1951545572, content);
    }
}
