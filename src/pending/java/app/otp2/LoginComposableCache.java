/*
 * Keeps one static ComposableLambdaImpl around the LoginPasswordFieldContent singleton, created
 * when the class loads and shared by all readers.
 */
package app.otp2;

import lambdas.ComposableLambdaImpl;

public abstract class LoginComposableCache {
    public static final ComposableLambdaImpl passwordFieldLambda;

    static {
        LoginPasswordFieldContent content = LoginPasswordFieldContent.INSTANCE;
        passwordFieldLambda = new ComposableLambdaImpl(false, 945980945, content);
    }
}
