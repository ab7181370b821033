/*
 * Per-key cache record with two value slots. Each slot has a clean file, a temporary dirty file, a
 * length, and shared state flags. newSnapshot returns an Editor and bumps openCount only when the
 * entry is readable, has no current sink, is not dirty, and every clean file still exists. If a
 * clean file is missing, it removes the entry and returns null.
 */
package app.disklru;

import com.google.android.gms.internal.ads.s5_2;

import dd.c0;

import java.io.IOException;
import java.util.ArrayList;

public final class Entry {

    public final long[] lengths;
    public final ArrayList<c0> cleanFiles;
    public final ArrayList<c0> dirtyFiles;
    public boolean readable;
    public boolean dirty;
    public s5_2 currentSink;
    public int openCount;

    public final DiskLruCache cache;
    public final String key;

    public Entry(final DiskLruCache cache, final String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList<>(2);
        this.dirtyFiles = new ArrayList<>(2);
        // File names are the key, a dot and the slot index, with ".tmp" added for dirty files. For
        // example, key abc and slot 1 give abc.1 and abc.1.tmp, and the builder is cut back to
        // "abc." after each slot.
        final StringBuilder fileBuilder = new StringBuilder(key).append('.');
        final int truncateTo = fileBuilder.length();
        for (int i = 0; i < 2; i++) {
            fileBuilder.append(i);
            this.cleanFiles.add(this.cache.directory.d(fileBuilder.toString()));
            fileBuilder.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.d(fileBuilder.toString()));
            fileBuilder.setLength(truncateTo);
        }
    }

    public final Editor newSnapshot() {
        if (readable && currentSink == null && !dirty) {
            ArrayList<c0> arrayList = cleanFiles;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                c0 file = (c0) arrayList.get(i);
                // A single missing clean file makes the whole entry unusable.
                if (!cache.fileSystem.f(file)) {
                    try {
                        // makes the IOException handler below legal in Java
                        if (false) {
                            throw (IOException) null;
                        }
                        // A failure while removing the entry is ignored; the caller sees only the
                        // null result.
                        cache.removeEntry(this);
                    }  catch (IOException ignored) {}

                    return null;
                }
            }
            openCount++;
            return new Editor(cache, this);
        } else {
            return null;
        }
    }
}
