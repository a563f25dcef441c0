/*
 * Holds one shared ComposableLambda built around SkippableContent's single instance.
 */
package app.compose.content;

import lambda.ComposableLambda;

public abstract class ComposableHolder {
    public static final ComposableLambda composable = new ComposableLambda(false, -1845148978, SkippableContent.instance);
}
