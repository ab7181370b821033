/*
 * Client side of a Binder interface: wraps a remote IBinder, returns it from asBinder, and sends
 * calls through transact, which consumes the request parcel and returns a reply that the caller
 * must read and recycle.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements RemoteInterface, IInterface {

    public final IBinder remote;

    public RemoteProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Data is recycled in the finally block, so callers must not touch it afterwards. Flag 0 makes
     * a blocking two-way call, and readException rethrows any exception the remote side wrote into
     * the reply.
     */
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }
}
