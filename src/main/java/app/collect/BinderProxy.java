/*
 * Concrete binder wrapper that adds nothing beyond the stored IBinder.
 */
package app.collect;

import android.os.IBinder;

public final class BinderProxy extends BinderInterfaceBase {
    public BinderProxy(IBinder iBinder) {
        super(iBinder);
    }
}
