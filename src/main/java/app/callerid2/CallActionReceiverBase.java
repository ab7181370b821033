/*
 * Fills the receiver's call-state manager from the application's singleton Hilt component the
 * first time inject runs, and skips the work on later calls. The flag is checked once without the
 * lock and again inside it, so two threads making the first call at the same time inject only
 * once.
 */
package app.callerid2;

import android.content.BroadcastReceiver;
import android.content.Context;

import app.background.CallStateManager;
import app.consent.SingletonComponentImpl;

import com.raltelix.android.services.receivers.CallActionReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CallActionReceiverBase extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    public void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    CallActionReceiverEntryPoint entryPoint = (CallActionReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((CallActionReceiver) UnsafeCasts.unsafeCast(this)).callStateManager = (CallStateManager) ((SingletonComponentImpl) entryPoint).callStateManager.get();
                    // This is set only after the field is assigned, so any thread that reads true
                    // through the volatile flag also sees the manager.
                    injected = true;
                }
            }
        }
    }
}
