package app.iterators;

// Walks a flat key/value array two slots at a time; tag picks entry, key or value.
public final class ArrayStepIterator extends ArrayIterator {
    public final int tag;

    public ArrayStepIterator(int tag) {
        super(0);
        this.tag = tag;
    }

    @Override
    public final Object next() {
        // Every branch advances index by two, so the array length must be even, or the read at p +
        // 1 runs past the end.
        switch (this.tag) {
            case 0:
                int p = this.index;
                this.index = p + 2;
                return new PairItem(0, this.array[p], this.array[p + 1]);
            case 1:
                int p2 = this.index;
                this.index = p2 + 2;
                return this.array[p2];
            default:
                int p3 = this.index;
                this.index = p3 + 2;
                return this.array[p3 + 1];
        }
    }
}
