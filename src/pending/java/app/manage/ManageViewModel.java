/*
 * An abstract contract with two StateFlow getters, a render step that takes the composer, and an
 * enabled flag.
 */
package app.manage;

import kotlinx.coroutines.flow.StateFlow;

public abstract class ManageViewModel {
    public abstract StateFlow observeState();

    public abstract StateFlow observeErrors();

    public abstract void renderContent(Y.q_2 composer);

    public abstract boolean isEnabled();
}
