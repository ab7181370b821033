/*
 * Service-side Binder base for the remote interface; transaction codes start at zero.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub extends Binder implements RemoteInterface, IInterface {

    public static final int TRANSACTION_BASE = 0;
}
