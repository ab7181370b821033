/*
 * Fills the phone-state receiver's repository, analytics manager and call-state manager from the
 * singleton Hilt component on the first inject call, and later calls return after reading the
 * volatile flag. A second check inside the lock keeps two concurrent first calls from injecting
 * twice.
 */
package app.callerid2;

import android.content.BroadcastReceiver;
import android.content.Context;

import analytics.AnalyticsManager;

import app.background.CallStateManager;
import app.callerid.ArqamRepository;
import app.consent.SingletonComponentImpl;

import com.raltelix.android.services.receivers.PhoneStateReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PhoneStateReceiverBase extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    public void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    PhoneStateReceiverEntryPoint entryPoint = (PhoneStateReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
                    PhoneStateReceiver receiver = UnsafeCasts.unsafeCast(this);
                    SingletonComponentImpl component = (SingletonComponentImpl) entryPoint;
                    receiver.repository = (ArqamRepository) component.searchRepository.get();
                    receiver.analyticsManager = (AnalyticsManager) component.analyticsManager.get();
                    receiver.callStateManager = (CallStateManager) component.callStateManager.get();
                    // This is written after all three fields, so any thread that reads true
                    // through the volatile flag also sees them assigned.
                    injected = true;
                }
            }
        }
    }
}
