/*
 * Rechecks default-dialer status on each call-state change through the TelephonyCallback
 * interface, which exists from API level 31.
 */
package app.background;

import android.telephony.TelephonyCallback;

import com.raltelix.android.services.DefaultDialerGuardService;

public final class DialerStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final DefaultDialerGuardService service;

    public DialerStateCallback(DefaultDialerGuardService defaultDialerGuardService) {
        this.service = defaultDialerGuardService;
    }

    @Override // android.telephony.TelephonyCallback.CallStateListener
    public final void onCallStateChanged(int state) {
        this.service.checkDefaultDialerStatus();
    }
}
