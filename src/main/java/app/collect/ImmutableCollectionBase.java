/*
 * Base for read-only collections: every mutator throws UnsupportedOperationException, and toArray
 * is built from the subclass hooks. When the caller's array is too small, a subclass that exposes
 * a backing array has its range copied straight out of it through internalArray, internalOffset
 * and internalLength. Otherwise a new array of the caller's component type is made and filled
 * through copyIntoArray.
 */
package app.collect;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableCollectionBase extends AbstractCollection<Object> implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        // Passing the empty array sends any non-empty collection down the allocation path, while
        // an empty collection gets the shared EMPTY_ARRAY back itself.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // Fails fast with NullPointerException on a null array before any size work.
        array.getClass();
        int size = size();
        int length = array.length;
        if (length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, internalOffset(), internalLength(), array.getClass());
            }
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        } else if (length > size) {
            // Marks the end of the elements when the given array is longer, as the Collection
            // contract asks; for size 2 and length 5, slot 2 becomes null.
            array[size] = null;
        }
        copyIntoArray(array);
        return array;
    }

    /**
     * Fills dest from index 0 and returns the count written; dest must hold at least size() slots.
     */
    public abstract int copyIntoArray(Object[] dest);

    public abstract Object[] internalArray();

    // Exclusive end index of this collection's range within internalArray().
    public abstract int internalLength();

    public abstract int internalOffset();

    public abstract boolean isPartial();
}
