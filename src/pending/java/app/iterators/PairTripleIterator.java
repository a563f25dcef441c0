/*
 * Concrete TripleIterator over a Triple and ArrayIterator array; adds no behaviour.
 */
package app.iterators;

public final class PairTripleIterator extends TripleIterator {
    public PairTripleIterator(Triple it, ArrayIterator[] data) {
        super(it, data);
    }
}
