/*
 * Holds screenContent, a ComposableLambda built once at class load around the NavScreenLambda
 * singleton.
 */
package app.wallet.ui;

import composelambda.ComposableLambda;

public abstract class ScreenHolder {
    public static final ComposableLambda screenContent;

    static {
        final NavScreenLambda instance = NavScreenLambda.INSTANCE;
        screenContent = new ComposableLambda(false, -1116730240, instance);
    }
}
