/*
 * Function0 reading a StateHolder, with the tag picking what to derive. Tag 0 filters the state's
 * excursions down to those inside the camera bounds. Other tags return the state value itself as
 * MapBounds. The holder's value therefore must be an ExcursionDataState for tag 0 and a MapBounds
 * otherwise, or the cast fails.
 */
package app.actions;

import state.StateHolder;

import app.excursions.domain.ExcursionWithTrip;

import app.excursion.ui.MapBounds;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class VisibleItemsFilter implements Function0 {
    public final int tag;
    public final StateHolder state;

    public VisibleItemsFilter(StateHolder state, int tag) {
        this.tag = tag;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                // Keeps the excursions whose position lies inside the current map bounds.
                Iterable items = (Iterable) ((ExcursionDataState) this.state.getValue()).filteredExcursionsWithTrip;
                StateHolder stateHolder = this.state;
                Collection visible = new ArrayList();
                for (Object element : items) {
                    ExcursionWithTrip it = (ExcursionWithTrip) element;
                    // The state is re-read for every element, so bounds are taken from whatever
                    // value the holder has at that moment. For example, of three excursions with
                    // two inside the bounds, those two come back in their original order.
                    if (((ExcursionDataState) stateHolder.getValue()).cameraPosition.bounds.contains(new LatLng(it.excursion.lat, it.excursion.lng))) {
                        visible.add(element);
                    }
                }
                return (List) visible;
            case 1:
                // The cast throws ClassCastException if the holder currently holds a different
                // type.
                return (MapBounds) this.state.getValue();
            default:
                return (MapBounds) this.state.getValue();
        }
    }
}
