/*
 * Read-only view of a contiguous range of a parent ImmutableList that maps each index by adding
 * offset. The constructor does not check bounds; ImmutableList.subList validates them before
 * creating one.
 */
package app.collect;

import app.consent.IndexChecks;

public final class ImmutableSubList extends ImmutableList {
    public final int length;
    public final int offset;
    public final ImmutableList parent;

    public ImmutableSubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        // Nested ranges are resolved against the parent, so views never stack: with offset 2,
        // subList(1, 3) becomes parent.subList(3, 5).
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        int offset = this.offset;
        return this.parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int internalLength() {
        // With a parent at internal offset 0, offset 2 and length 3, toArray copies backing slots
        // 2 up to 5.
        return this.parent.internalOffset() + this.offset + this.length;
    }

    @Override
    public final int internalOffset() {
        return this.parent.internalOffset() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }
}
