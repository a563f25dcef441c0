package app.ui2;

// Cached composable lambda instance.
public abstract class PasswordLambdaCacheE {
    /**
     * Built once when the class initializes and shared by every reader.
     */
    public static final g0.l composableLambda = new g0.l(false, -1575835695, IconContent.languageIcon);
}
