/*
 * Keeps one ComposableLambda that wraps ContentLambda.instance so it can be reused.
 */
package app.purchases;

import app.compose.lambda.ComposableLambda;

public abstract class ComposableHolder {
    public static final ComposableLambda content = new ComposableLambda(false, -1676929640, ContentLambda.instance);
}
