/*
 * Zero-argument callback that passes the stored receiver, context and state to one of two static
 * overlay handlers on the phone-state receiver and returns that handler's result. Kind 0 picks the
 * tap handler, and every other kind picks the open handler.
 */
package app.callerid2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.raltelix.android.services.receivers.PhoneStateReceiver;

import kotlin.jvm.functions.Function0;

public final class PhoneStateLambda implements Function0 {
    public final int kind;
    public final PhoneStateReceiver receiver;
    public final Context context;
    public final MutableState state;

    public PhoneStateLambda(PhoneStateReceiver receiver, Context context, MutableState state, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PhoneStateReceiver.openAppFromOverlayTap(this.receiver, this.context, this.state);
            default:
                return PhoneStateReceiver.openAppFromOverlay(this.receiver, this.context, this.state);
        }
    }
}
