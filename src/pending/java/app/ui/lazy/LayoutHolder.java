/*
 * Holds a layout node and an integer mode as a layout modifier. No behaviour of its own is
 * declared here.
 */
package app.ui.lazy;

import app.ui.gesture.LayoutNode;
import app.ui.modifier.LayoutModifier;

public final class LayoutHolder implements LayoutModifier {
    public final int mode;
    public final LayoutNode owner;

    public LayoutHolder(LayoutNode owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
