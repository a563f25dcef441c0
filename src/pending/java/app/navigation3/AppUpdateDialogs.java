/*
 * Holds the update dialog body as a single static ComposableLambda that wraps
 * AppUpdateDialogContent.INSTANCE and is created once, when the class loads.
 */
package app.navigation3;

import composable.ComposableLambda;

public abstract class AppUpdateDialogs {
    public static final ComposableLambda dialogContent;

    static {
        AppUpdateDialogContent appUpdateDialogContent = AppUpdateDialogContent.INSTANCE;
        dialogContent = new ComposableLambda(false, -1030378366, appUpdateDialogContent);
    }
}
