/*
 * Concrete PairIterator over a PairSource and ArrayIterator array; adds no behaviour.
 */
package app.iterators;

public final class PairArrayIterator extends PairIterator {
    public PairArrayIterator(PairSource it, ArrayIterator[] source) {
        super(it, source);
    }
}
