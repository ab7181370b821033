/*
 * Client-side Binder proxy that turns each method into one blocking transaction on remote: it
 * writes the interface token and the arguments into pooled parcels, calls transact with a fixed
 * code, rethrows any remote exception, reads the result and recycles both parcels. The codes and
 * the write order must match what the remote side reads.
 */
package app.callscreen.binder;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.h4_2;

import p.CallScreeningCallback;

public final class RemoteCallScreenProxy implements CallScreeningInterface {
    /**
     * Must be set before any call; while it is null, every method throws NullPointerException.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final boolean checkActive(CallScreeningCallback callScreeningCallback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token goes first so the remote side can confirm the interface before it reads
            // the arguments.
            data.writeInterfaceToken(CallScreeningInterface.DESCRIPTOR);
            // The callback is sent as its Binder, so the remote process can call back into this
            // one.
            data.writeStrongInterface(callScreeningCallback);
            // Flag 0 makes this a two-way call that blocks until the reply arrives.
            remote.transact(3, data, reply, 0);
            // Must come before readInt so that a remote failure is thrown here rather than read as
            // a result.
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    public final int fetchStatus(CallScreeningCallback callScreeningCallback, String str, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CallScreeningInterface.DESCRIPTOR);
            data.writeStrongInterface(callScreeningCallback);
            data.writeString(str);
            h4_2.a(data, bundle);
            remote.transact(8, data, reply, 0);
            reply.readException();
            // Unlike the other methods, this returns the raw int instead of comparing it with
            // zero.
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean getPending() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CallScreeningInterface.DESCRIPTOR);
            // Sends a single long 0 and no callback.
            data.writeLong(0L);
            remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean sendCallDetails(CallScreeningCallback callScreeningCallback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CallScreeningInterface.DESCRIPTOR);
            data.writeStrongInterface(callScreeningCallback);
            h4_2.a(data, uri);
            h4_2.a(data, bundle);
            remote.transact(11, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean sendCallUri(CallScreeningCallback callScreeningCallback, Uri uri) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(CallScreeningInterface.DESCRIPTOR);
            data.writeStrongInterface(callScreeningCallback);
            h4_2.a(data, uri);
            remote.transact(7, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
