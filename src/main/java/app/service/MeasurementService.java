/*
 * Declares an Android Binder interface, since it extends IInterface, for sending measurement
 * events and user properties and for session, data and collection commands. Most methods take a
 * zzr. Results come back as return values (raw Lists, a byte array, a String or a zzao) or through
 * the ListenerCallback and ResultCallback parameters of the void methods.
 */
package app.service;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public interface MeasurementService extends IInterface {
    void processEvent(zzah event, zzr appInfo);

    void setUserProperty(zzpl property, zzr appInfo);

    void logEvent(zzbg eventData, zzr appInfo);

    byte[] serializeEvent(zzbg event, String serialized);

    void recordEvent(long time, String event, String eventData, String extras);

    /**
     * The method is void, so any result can reach the caller only through listener.
     */
    void registerEventListener(zzr appInfo, zzoo eventData, ListenerCallback listener);

    void fetchAppConfig(zzr appInfo, Bundle bundle, ResultCallback callback);

    /**
     * The List is raw, so callers must cast its elements themselves.
     */
    List getConditionalProperties(String entityId, String filterType, zzr appInfo);

    List getConditionalUserProperties(String originId, String typeId, String entityId);

    List getUserProperties(String originId, String typeId, boolean entityId, zzr appInfo);

    List getUserPropertiesByOrigin(String originId, String typeId, String appInfo, boolean entityId);

    void setConditionalProperty(zzr appInfo, zzaf eventDetails);

    void setDefaultEventParameters(Bundle bundle, zzr appInfo);

    void initialize(zzr appInfo);

    void beginSession(zzr appInfo);

    void endSession(zzr appInfo);

    void resetAppData(zzr appInfo);

    zzao getAppInstanceInfo(zzr appInfo);

    void clearData(zzr appInfo);

    String getAppInstanceId(zzr appInfo);

    void stopCollection(zzr appInfo);

    void activateApp(zzr appInfo);
}
