/*
 * Wraps a later call into the call screening service as a no-argument function: the service and
 * number are captured now, and the call runs when invoke is reached.
 */
package app.background;

import com.raltelix.android.services.ArqamCallScreeningService;

import p9.Function0;

public final class CallScreeningTask implements Function0 {
    public final int kind;
    public final ArqamCallScreeningService service;
    public final String number;

    public CallScreeningTask(ArqamCallScreeningService service, String number, int kind) {
        this.kind = kind;
        this.service = service;
        this.number = number;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 takes the first branch; every other value, such as 1 or 7, falls through to
        // the default.
        switch (this.kind) {
            case 0:
                return ArqamCallScreeningService.e(this.service, this.number);
            default:
                return ArqamCallScreeningService.a(this.service, this.number);
        }
    }
}
