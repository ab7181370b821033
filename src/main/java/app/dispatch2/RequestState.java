/*
 * Mutable per-request record: a result object with both fields preset to -1, a retry counter
 * starting at -1, and three flags starting false.
 */
package app.dispatch2;

import com.google.android.gms.internal.ads.x1_2;

public final class RequestState {
    public final x1_2 result;
    public int retryCount;
    public boolean hasFinished;
    public boolean hasStarted;
    public boolean isCancelled;
    public RequestState() {
        x1_2 result = new x1_2();
        result.a = -1;
        result.b = -1;
        this.result = result;
        this.retryCount = -1;
    }

}
