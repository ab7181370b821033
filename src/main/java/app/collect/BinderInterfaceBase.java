/*
 * Gives binder-based interfaces a shared base that stores the IBinder and returns it from
 * asBinder.
 */
package app.collect;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderInterfaceBase implements IInterface {
    public final IBinder binder;

    public BinderInterfaceBase(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
