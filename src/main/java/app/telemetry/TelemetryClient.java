/*
 * Google Play services client for the ClientTelemetry API. The static block builds the API
 * descriptor from a client builder and client key. sendTelemetry wraps a TelemetryData in a
 * request that lists the TELEMETRY feature and passes it to the inherited method b, returning the
 * task that method gives back.
 */
package app.telemetry;

import android.content.Context;

import builders.TypeListBuilder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.internal.TelemetryData;

import features.ClientFeatures;

import gmsapi.ApiDescriptor;

import tasks.ColorTokens;

public final class TelemetryClient extends GoogleApi {
	public static final ApiDescriptor API;

	static {
		com.google.android.gms.common.api.d_2 clientKey = new com.google.android.gms.common.api.d_2();
		TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(0);
		API = new ApiDescriptor("ClientTelemetry.API", clientBuilder, clientKey);
	}

	public TelemetryClient(Context context, ApiDescriptor api, com.google.android.gms.common.api.b_2 options, f_2 settings) {
		super(context, api, options, settings);
	}

	/**
	 * Sends telemetry data.
	 *
	 * @param telemetryData instance to send
	 * @return the resulting task
	 */
	public ColorTokens sendTelemetry(TelemetryData telemetryData) {
		androidx.fragment.app.a_2 builder = new androidx.fragment.app.a_2();
		builder.b = 0;
		builder.e = new Feature[]{ClientFeatures.TELEMETRY};
		builder.c = false;
		builder.d = new TypeListBuilder(telemetryData);
		// A second request is built from the builder's fields, so the feature array, flag and
		// value 0 set above are what gets sent.
		return b(2, new androidx.fragment.app.a_2(builder, (Feature[]) builder.e, builder.c, builder.b));
	}
}
