/*
 * Cursor over an ImmutableList that reads elements by index through get. offset sits between
 * elements: next returns the element at offset and then advances, previous steps back and then
 * returns, so alternating next and previous yields the same element. size is captured once at
 * construction, and every mutating operation throws.
 */
package app.collect;

import app.consent.IndexChecks;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator implements ListIterator<Object> {
    private final ImmutableList list;
    private int offset;
    private final int size;

    public ImmutableListIterator(ImmutableList list, int position) {
        int size = list.size();
        // Position size is allowed and puts the cursor after the last element; for size 3 at
        // position 3, hasNext is false and previous returns index 2.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException(IndexChecks.positionIndexMessage(position, size, "index"));
        }
        this.offset = position;
        this.size = size;
        this.list = list;
    }

    public final Object getElement(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.offset < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.offset > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int index = this.offset;
            this.offset = index + 1;
            return getElement(index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.offset;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int index = this.offset - 1;
            this.offset = index;
            return getElement(index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.offset - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
