/*
 * Runs member injection for the SMS receiver once, handing it to the singleton component's
 * injectSmsReceiver the first time inject is called. The volatile flag and a second check inside
 * the lock mean that concurrent first calls inject only once, and later calls skip the lock.
 */
package app.callerid2;

import android.content.BroadcastReceiver;
import android.content.Context;

import app.consent.SingletonComponentImpl;

import com.raltelix.android.services.receivers.SmsReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SmsReceiverBase extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    public void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    SmsReceiverEntryPoint entryPoint = (SmsReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
                    SmsReceiver receiver = UnsafeCasts.unsafeCast(this);
                    ((SingletonComponentImpl) entryPoint).injectSmsReceiver(receiver);
                    injected = true;
                }
            }
        }
    }
}
