/*
 * Gives the same default-dialer recheck on each call-state change through the older
 * PhoneStateListener callback.
 */
package app.background;

import android.telephony.PhoneStateListener;

import com.raltelix.android.services.DefaultDialerGuardService;

public final class DialerStatePhoneListener extends PhoneStateListener {
    public final DefaultDialerGuardService service;

    public DialerStatePhoneListener(DefaultDialerGuardService defaultDialerGuardService) {
        this.service = defaultDialerGuardService;
    }

    @Override // android.telephony.PhoneStateListener
    public final void onCallStateChanged(int state, String phoneNumber) {
        this.service.checkDefaultDialerStatus();
    }
}
