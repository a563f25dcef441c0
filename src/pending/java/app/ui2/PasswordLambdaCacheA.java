package app.ui2;

// Cached composable lambda instance.
public abstract class PasswordLambdaCacheA {
    /**
     * Built once when the class initializes and shared by every reader.
     */
    public static final g0.l composableLambda = new g0.l(false, -714056032, TextButtonContent.emptyButton);
}
