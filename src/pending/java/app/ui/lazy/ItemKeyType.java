/*
 * An item description that pairs a key function and a content-type function with the composable
 * content for one interval. Only the two functions are exposed through the interface getters.
 */
package app.ui.lazy;

import app.ui.composable.ComposableLambda;
import app.ui.lazylayout.AuthViewModel;

import kotlin.jvm.functions.Function1;

public final class ItemKeyType implements AuthViewModel {
    /**
     * May be null. ScopeBuilder.addItems is called with a null key from addItemContent, and
     * addItem stores null when no key string is given.
     */
    public final Function1 keyFn;
    public final Function1 typeFn;
    public final ComposableLambda span;

    public ItemKeyType(Function1 keyFn, Function1 typeFn, ComposableLambda span) {
        this.keyFn = keyFn;
        this.typeFn = typeFn;
        this.span = span;
    }

    @Override
    public Function1 getKey() {
        return this.keyFn;
    }

    @Override
    public Function1 getType() {
        return this.typeFn;
    }
}
