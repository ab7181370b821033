/*
 * Read-only random-access list that implements every List query on top of the subclass's get and
 * size. Mutators throw, and iteration goes through ImmutableListIterator. subList returns this
 * list, the shared empty list, or an ImmutableSubList view over this list, so no elements are
 * copied. equals compares element by element with any List.
 */
package app.collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import app.consent.IndexChecks;

public abstract class ImmutableList extends ImmutableCollectionBase implements List<Object>, RandomAccess {
    /**
     * Shared by every empty list. With size 0 its offset can never move, so it holds no per-use
     * state. It gets an empty list of its own: RegularImmutableList.EMPTY_LIST is still null here
     * when that subclass is the first one loaded.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(new RegularImmutableList(EMPTY_ARRAY, 0), 0);

    @Override
    public final void add(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection<? extends Object> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared by index; other lists are walked with iterators so each
        // of their elements is read once, in order.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                Object element = get(i);
                Object otherElement = list.get(i);
                if (element != otherElement && (element == null || !element.equals(otherElement))) {
                    return false;
                }
            }
            return true;
        }
        ImmutableListIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        while (listIterator.hasNext()) {
            if (!it.hasNext()) {
                return false;
            }
            Object element = listIterator.next();
            Object otherElement = it.next();
            if (element != otherElement && (element == null || !element.equals(otherElement))) {
                return false;
            }
        }
        // Both walks must end together for the lists to match.
        return !it.hasNext();
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Uses the 31-based fold of the List contract: for elements with hash codes 2 and 3
            // the result is (31 + 2) * 31 + 3 = 1026.
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null argument always yields -1, so null is never reported as found; contains relies on
        // this result.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end so the highest matching index is the one returned.
        for (int i = size() - 1; i >= 0; i--) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator<Object> listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyIntoArray(Object[] dest) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[i] = get(i);
        }
        return size;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Rejects out-of-range bounds before any view is made.
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // A full-range request returns this list itself and an empty range the shared empty list;
        // for size 5, subList(1, 3) becomes an ImmutableSubList with offset 1 and length 2.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY_LIST;
        }
        return new ImmutableSubList(this, fromIndex, length);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        int size = size();
        // Any position from 0 through size is valid, since a cursor may sit after the last
        // element; empty lists share EMPTY_ITERATOR, whose cursor cannot move.
        if (index >= 0 && index <= size) {
            if (isEmpty()) {
                return EMPTY_ITERATOR;
            }
            return new ImmutableListIterator(this, index);
        }
        throw new IndexOutOfBoundsException(IndexChecks.positionIndexMessage(index, size, "index"));
    }
}
