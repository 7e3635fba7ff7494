/*
 * Bidirectional iterator over either a range of an array or a single object, depending on which
 * constructor is used. Kind 0 reads the array element at the cursor. Kind 1 returns the same
 * stored object each time. Bounds come from hasNext and hasPrevious in PositionedIterator, and
 * moving past either end throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingletonOrArrayIterator extends PositionedIterator {
    public final int kind;
    public final Object source;

    /**
     * Array form: both ints go unchanged to PositionedIterator, and the cursor indexes the array
     * directly.
     */
    public SingletonOrArrayIterator(Object[] objArr, int i, int i1) {
        super(i, i1);
        this.kind = 0;
        this.source = objArr;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int i = this.cursor;
                // Post-increment reads at the old cursor, so calling previous right after next
                // returns the same element.
                this.cursor = i + 1;
                return ((Object[]) this.source)[i];
            default:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                } else {
                    this.cursor++;
                    return this.source;
                }
        }
    }

    @Override
    public final Object previous() {
        switch (this.kind) {
            case 0:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                // Pre-decrement moves the cursor first and then reads that slot.
                int i = this.cursor - 1;
                this.cursor = i;
                return ((Object[]) this.source)[i];
            default:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                } else {
                    this.cursor--;
                    return this.source;
                }
        }
    }

    /**
     * Single-object form: it passes 1 as the second superclass argument and stores the object
     * itself as source.
     */
    public SingletonOrArrayIterator(Object obj, int i) {
        super(i, 1);
        this.kind = 1;
        this.source = obj;
    }
}
