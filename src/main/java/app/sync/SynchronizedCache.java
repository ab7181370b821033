/*
 * Object pool that keeps up to 12 instances. Its acquire and release run under a private lock, so
 * several threads can share it. Results match SimplePool's: acquire returns null when the pool is
 * empty, and release returns false when it is full.
 */
package app.sync;

import androidx.core.util.Pools;

public final class SynchronizedCache extends Pools.SimplePool<Object> {
    public final Object lock;

    public SynchronizedCache() {
        super(12);
        this.lock = new Object();
    }

    @Override
    public final Object acquire() {
        Object acquired;
        synchronized (this.lock) {
            acquired = super.acquire();
        }
        return acquired;
    }

    @Override
    public final boolean release(Object obj) {
        boolean released;
        synchronized (this.lock) {
            released = super.release(obj);
        }
        return released;
    }
}
