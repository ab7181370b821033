package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x;

/** Binder proxy for the client telemetry service. */
public final class TelemetryServiceProxy extends x {
	/**
	 * Forwards the binder, interface descriptor and code to the base proxy unchanged.
	 */
	public TelemetryServiceProxy(IBinder iBinder, String str, int i2) {
		super(iBinder, str, i2);
	}
}
