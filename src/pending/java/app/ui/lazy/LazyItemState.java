/*
 * Per-item bookkeeping that pairs a fixed integer key with a mutable index, a pinned flag and an
 * optional item container. The mode passed to the constructor decides whether the container is
 * allocated.
 */
package app.ui.lazy;

import app.collection.ObjectVector;
import app.ui.lazylayout.EmptyComposeValue;

public final class LazyItemState {
    public boolean pinned;
    public final int key;
    public int index;
    public Object items;

    /**
     * Every mode starts with index -1 and pinned false. Only mode 1 allocates an ObjectVector
     * backed by a 16-slot array, and any other mode leaves items null.
     */
    public LazyItemState(int key, int mode) {
        switch (mode) {
            case 1:
                this.key = key;
                this.index = -1;
                this.items = new ObjectVector(new EmptyComposeValue[16]);
                break;
            default:
                this.key = key;
                this.index = -1;
                break;
        }
    }
}
