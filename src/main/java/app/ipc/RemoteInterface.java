package app.ipc;

import android.os.IInterface;

/**
 * Binder interface shared by RemoteProxy and RemoteStub; it declares no calls of its own.
 */
public interface RemoteInterface extends IInterface {
}
