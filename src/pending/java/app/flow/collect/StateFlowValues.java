/*
 * Computes a snapshot from a list of StateFlows: invoke reads the current value of each StateFlow
 * in list order into a new ArrayList, then reduces those values in a way chosen by kind. The
 * reductions flatten a list of collections, pick the first non-null value, or turn flattened pairs
 * into a map, with kind 6 handing the values to CollectionsKt.l instead. Nothing is cached, so
 * each call reflects the values held at that moment, and invoke only reads stateFlows.
 */
package app.flow.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.form.errors.FieldError;

public final class StateFlowValues implements Function0 {
    /**
     * Every element must be a kotlinx StateFlow, or the cast inside invoke throws
     * ClassCastException; list order decides which value wins in the first-non-null kinds and the
     * order of flattened output.
     */
    public final ArrayList stateFlows;
    public final int kind;

    public StateFlowValues(int kind, ArrayList stateFlows) {
        this.kind = kind;
        this.stateFlows = stateFlows;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 3, 4, 5, 8, 10, 11 and every value from 14 up or below 0 flatten; kinds 1, 2, 7
        // and 9 take the first non-null value; kinds 12 and 13 build a map; kind 6 calls
        // CollectionsKt.l.
        switch (this.kind) {
            case 0: {
                ArrayList arrayList = this.stateFlows;
                ArrayList values = new ArrayList(CollectionsKt.i(arrayList));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // Each value is read when the loop reaches its StateFlow, so a flow that
                    // changes during iteration contributes whatever it held at that point.
                    values.add(((kotlinx.coroutines.flow.StateFlow) it.next()).getValue());
                }
                // Each value must be a collection; flatten concatenates them in order, so values
                // [a, b], [] and [c] yield [a, b, c], and an empty stateFlows list yields an empty
                // list.
                return CollectionsKt.flatten((Iterable<? extends Collection<? extends Object>>) CollectionsKt.toList(values));
            }
            case 1: {
                ArrayList arrayList2 = this.stateFlows;
                ArrayList values2 = new ArrayList(CollectionsKt.i(arrayList2));
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    values2.add(((kotlinx.coroutines.flow.StateFlow) it2.next()).getValue());
                }
                // filterNotNull drops nulls before firstOrNull, so values [null, x, y] give x, and
                // an all-null or empty list gives null.
                return CollectionsKt.firstOrNull(CollectionsKt.filterNotNull(values2));
            }
            case 2: {
                ArrayList arrayList3 = this.stateFlows;
                ArrayList values3 = new ArrayList(CollectionsKt.i(arrayList3));
                Iterator it3 = arrayList3.iterator();
                while (it3.hasNext()) {
                    values3.add(((kotlinx.coroutines.flow.StateFlow) it3.next()).getValue());
                }
                return CollectionsKt.firstOrNull(CollectionsKt.filterNotNull(values3));
            }
            case 3: {
                ArrayList arrayList4 = this.stateFlows;
                ArrayList values4 = new ArrayList(CollectionsKt.i(arrayList4));
                Iterator it4 = arrayList4.iterator();
                while (it4.hasNext()) {
                    values4.add(((kotlinx.coroutines.flow.StateFlow) it4.next()).getValue());
                }
                return CollectionsKt.flatten((Iterable<? extends Collection<? extends Object>>) CollectionsKt.toList(values4));
            }
            case 4: {
                ArrayList arrayList5 = this.stateFlows;
                ArrayList values5 = new ArrayList(CollectionsKt.i(arrayList5));
                Iterator it5 = arrayList5.iterator();
                while (it5.hasNext()) {
                    values5.add(((kotlinx.coroutines.flow.StateFlow) it5.next()).getValue());
                }
                return CollectionsKt.flatten((Iterable<? extends Collection<? extends Object>>) CollectionsKt.toList(values5));
            }
            case 5: {
                ArrayList arrayList6 = this.stateFlows;
                ArrayList values6 = new ArrayList(CollectionsKt.i(arrayList6));
                Iterator it6 = arrayList6.iterator();
                while (it6.hasNext()) {
                    values6.add(((kotlinx.coroutines.flow.StateFlow) it6.next()).getValue());
                }
                return CollectionsKt.flatten((Iterable<? extends Collection<? extends Object>>) CollectionsKt.toList(values6));
            }
            case 6: {
                ArrayList arrayList7 = this.stateFlows;
                ArrayList values7 = new ArrayList(CollectionsKt.i(arrayList7));
                Iterator it7 = arrayList7.iterator();
                while (it7.hasNext()) {
                    values7.add(((kotlinx.coroutines.flow.StateFlow) it7.next()).getValue());
                }
                return CollectionsKt.l(values7, "", null, null, null, 62);
            }
            case 7: {
                ArrayList arrayList8 = this.stateFlows;
                ArrayList values8 = new ArrayList(CollectionsKt.i(arrayList8));
                Iterator it8 = arrayList8.iterator();
                while (it8.hasNext()) {
                    values8.add(((kotlinx.coroutines.flow.StateFlow) it8.next()).getValue());
                }
                return CollectionsKt.firstOrNull(CollectionsKt.filterNotNull(values8));
            }
            case 8: {
                ArrayList arrayList9 = this.stateFlows;
                ArrayList values9 = new ArrayList(CollectionsKt.i(arrayList9));
                Iterator it9 = arrayList9.iterator();
                while (it9.hasNext()) {
                    values9.add(((kotlinx.coroutines.flow.StateFlow) it9.next()).getValue());
                }
                return CollectionsKt.flatten((Iterable<? extends Collection<? extends Object>>) CollectionsKt.toList(values9));
            }
            case 9: {
                ArrayList arrayList10 = this.stateFlows;
                ArrayList values10 = new ArrayList(CollectionsKt.i(arrayList10));
                Iterator it10 = arrayList10.iterator();
                while (it10.hasNext()) {
                    values10.add(((kotlinx.coroutines.flow.StateFlow) it10.next()).getValue());
                }
                // Same first-non-null rule as kinds 1, 2 and 7, done by hand: each value is cast
                // to FieldError before its null check, so a non-null value of another type throws
                // ClassCastException rather than being skipped; [null, e1, e2] returns e1, and
                // running out of values returns null.
                Iterator it11 = values10.iterator();
                while (true) {
                    if (it11.hasNext()) {
                        FieldError next = (FieldError) it11.next();
                        if (next != null) {
                            return next;
                        }
                    } else {
                        return null;
                    }
                }
            }
            case 10: {
                ArrayList arrayList11 = this.stateFlows;
                ArrayList values11 = new ArrayList(CollectionsKt.i(arrayList11));
                Iterator it12 = arrayList11.iterator();
                while (it12.hasNext()) {
                    values11.add(((kotlinx.coroutines.flow.StateFlow) it12.next()).getValue());
                }
                return CollectionsKt.flatten((Iterable<? extends Collection<? extends Object>>) CollectionsKt.toList(values11));
            }
            case 11: {
                ArrayList arrayList12 = this.stateFlows;
                ArrayList values12 = new ArrayList(CollectionsKt.i(arrayList12));
                Iterator it13 = arrayList12.iterator();
                while (it13.hasNext()) {
                    values12.add(((kotlinx.coroutines.flow.StateFlow) it13.next()).getValue());
                }
                return CollectionsKt.flatten((Iterable<? extends Collection<? extends Object>>) CollectionsKt.toList(values12));
            }
            case 12: {
                ArrayList arrayList13 = this.stateFlows;
                ArrayList values13 = new ArrayList(CollectionsKt.i(arrayList13));
                Iterator it14 = arrayList13.iterator();
                while (it14.hasNext()) {
                    values13.add(((kotlinx.coroutines.flow.StateFlow) it14.next()).getValue());
                }
                // The flattened elements must be kotlin Pairs; toMap keeps their order and, for a
                // duplicate key, the later pair's value replaces the earlier, so [(a,1)] and
                // [(a,2),(b,3)] give {a=2, b=3}.
                return MapsKt.toMap((Iterable) CollectionsKt.flatten((Iterable<? extends Collection<? extends Object>>) CollectionsKt.toList(values13)));
            }
            case 13: {
                ArrayList arrayList14 = this.stateFlows;
                ArrayList values14 = new ArrayList(CollectionsKt.i(arrayList14));
                Iterator it15 = arrayList14.iterator();
                while (it15.hasNext()) {
                    values14.add(((kotlinx.coroutines.flow.StateFlow) it15.next()).getValue());
                }
                return MapsKt.toMap((Iterable) CollectionsKt.flatten((Iterable<? extends Collection<? extends Object>>) CollectionsKt.toList(values14)));
            }
            // Kind 14, negative kinds and anything above 14 flatten like kind 0.
            default: {
                ArrayList arrayList15 = this.stateFlows;
                ArrayList values15 = new ArrayList(CollectionsKt.i(arrayList15));
                Iterator it16 = arrayList15.iterator();
                while (it16.hasNext()) {
                    values15.add(((kotlinx.coroutines.flow.StateFlow) it16.next()).getValue());
                }
                return CollectionsKt.flatten((Iterable<? extends Collection<? extends Object>>) CollectionsKt.toList(values15));
            }
        }
    }
}
