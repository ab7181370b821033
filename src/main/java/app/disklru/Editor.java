/*
 * Closeable handle on one cache entry that keeps the entry's openCount balanced. close takes
 * effect only once, through the closed flag, and decrements the count while holding the cache
 * object's lock. When the last handle closes an entry already marked dirty, the entry is removed
 * from the cache.
 */
package app.disklru;

import gc.l_2;

import java.io.Closeable;

public final class Editor implements Closeable {

    public final DiskLruCache cache;
    public final Entry entry;
    public boolean closed;

    public Editor(final DiskLruCache cache, final Entry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }
        closed = true;
        DiskLruCache diskCache = this.cache;
        synchronized (diskCache) {
            Entry entryMetadata = this.entry;
            int openCount = entryMetadata.openCount;
            entryMetadata.openCount = openCount - 1;
            if (entryMetadata.openCount == 0 && entryMetadata.dirty) {
                l_2 companion = DiskLruCache.Companion;
                diskCache.removeEntry(this.entry);
            }
        }
    }
}
