/*
 * Pairs a file system with a DiskLruCache built on it, capped at maxSizeBytes in the given
 * directory and run with the given dispatcher.
 */
package app.disklru;

import dd.c0;
import dd.r_2;

import app.ui.composables.u;

public final class DiskCacheHolder {

    public final r_2 fileSystem;
    public final DiskLruCache cache;

    public DiskCacheHolder(final long maxSizeBytes, final r_2 fileSystem, final c0 directory, final u dispatcher) {
        this.fileSystem = fileSystem;
        this.cache = new DiskLruCache(maxSizeBytes, fileSystem, directory, dispatcher);
    }
}
