/*
 * Array-backed ImmutableList whose elements are the first length slots of array, which may be
 * longer. It exposes that array at offset 0, so toArray and sublists can copy from it or index
 * straight into it.
 */
package app.collect;

import app.consent.IndexChecks;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY_LIST = new RegularImmutableList(new Object[0], 0);
    public final Object[] array;
    public final int length;

    public RegularImmutableList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against length, not array.length, so slots past length stay hidden.
        IndexChecks.checkElementIndex(index, this.length);
        return this.array[index];
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        // Copies only the first length slots.
        System.arraycopy(this.array, 0, dest, 0, this.length);
        return this.length;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }
}
