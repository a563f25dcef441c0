/*
 * Holds two shared KeyedLambda wrappers, each binding a fixed integer key to one ComposableLambda
 * instance.
 */
package account.ui;

import composable.KeyedLambda;

public abstract class SettingsComposables {
    public static final KeyedLambda lambdaKeyNegative = new KeyedLambda(false, -1072482016, ComposableLambda.emailPlaceholderLambda);
    public static final KeyedLambda lambdaKeyPositive = new KeyedLambda(false, 1530496490, ComposableLambda.layoutLambda);
}
