/*
 * A mutable holder for two counter models marking the start and end items, with no logic of its
 * own.
 */
package app.ui.lazy;

import app.runtime.CounterModel;

public final class VisibleRange implements androidx.compose.foundation.lazy.a_2 {
    public CounterModel startItem;
    public CounterModel endItem;
}
