/*
 * Rebuilds objects of thirty types from a Parcel. The int typeId chosen at construction picks the
 * layout in createFromParcel and the array type in newArray. Most layouts are tagged: a header
 * call gives an end bound, a loop reads int headers whose low 16 bits choose the field, unlisted
 * fields are skipped, and the collected values go into a constructor. Types 0 and 1 use a size
 * prefix with untagged fields, type 15 hands the parcel to its constructor, and types 19 to 21 and
 * 23 read a fixed sequence. writeServiceRequest writes GetServiceRequest using the same field
 * numbers that case 18 reads.
 */
package app.parcel.creators;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;

import androidx.core.telecom.extensions.Capability;
import androidx.core.telecom.extensions.ParticipantParcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.internal.zzai;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;

import callback.ResultCallbackProxy;
import callback.ResultCallbackStub;

import parcel.ParcelReader;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Apart from typeId, createFromParcel keeps every working value in locals, so one instance can be
 * called any number of times for its type.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both switches. Ids 0 to 28 each name one type, and any other value,
     * negative or above 28, falls to the default branch and yields zan. The two switches must keep
     * the same id-to-type mapping, or arrays from newArray would not match the objects
     * createFromParcel returns.
     */
    public final int typeId;

    public TypedParcelCreator(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Reads one object of the typeId's type starting at the parcel's current position. For the
     * size-prefixed and tagged layouts it leaves the position at the object's end. For the fixed
     * layouts it leaves it just after the last value read. Malformed input shows up as an
     * exception from the Parcel, the helper calls or the casts, and no partial object is returned.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (typeId) {
            // w and x are preset to 0 so they hold 0 when the payload is too short to contain
            // them. y is left as the constructor made it.
            case 0: {
                Capability capability = new androidx.core.telecom.extensions.Capability();
                capability.w = 0;
                capability.x = 0;

                // The start is recorded before the size int is read, so dataSize counts its own
                // four bytes. That is why any size below 4 is rejected.
                int dataPosition = parcel.dataPosition();
                int dataSize = parcel.readInt();
                try {
                    if (dataSize < 4) {
                        throw new BadParcelableException("Parcelable too small");
                    }
                    // Each field is read only while the bytes consumed since the start are fewer
                    // than dataSize. Example: start at 100 with dataSize 12. Reading the size
                    // moves to 104 (4 < 12), so w is read. At 108 (8 < 12), x is read. At 112 (12
                    // is not < 12), y is not read.
                    if (parcel.dataPosition() - dataPosition < dataSize) {
                        capability.w = parcel.readInt();
                        if (parcel.dataPosition() - dataPosition < dataSize) {
                            capability.x = parcel.readInt();
                            if (parcel.dataPosition() - dataPosition < dataSize) {
                                capability.y = parcel.createIntArray();
                            }
                        }
                    }
                } finally {
                    // The finally block also runs when "Parcelable too small" is thrown. The bound
                    // is checked by subtraction so the sum is never formed when it would wrap.
                    // Example: a start of 100 with dataSize Integer.MAX_VALUE - 50 gives 100 > 50,
                    // so it throws instead of jumping to a negative position.
                    if (dataPosition > Integer.MAX_VALUE - dataSize) {
                        throw new BadParcelableException("Overflow in the size of parcelable");
                    }
                    // Jumps to start plus size no matter how many fields were read, so trailing
                    // bytes from a longer payload are skipped and the next object is read from the
                    // right place.
                    parcel.setDataPosition(dataPosition + dataSize);
                }
                return capability;
            }
            // Uses the same size-prefixed scheme as case 0, with a string followed by an optional
            // CharSequence.
            case 1: {
                ParticipantParcelable p = new ParticipantParcelable();
                int dataPosition = parcel.dataPosition();
                int dataSize = parcel.readInt();
                try {
                    if (dataSize < 4) {
                        throw new BadParcelableException("Parcelable too small");
                    }
                    if (parcel.dataPosition() - dataPosition < dataSize) {
                        p.w = parcel.readString();
                        if (parcel.dataPosition() - dataPosition < dataSize) {
                            // A nonzero int marks that a CharSequence follows, and zero yields
                            // null with nothing more read. If the payload ends before this int, x
                            // keeps whatever the constructor gave it.
                            p.x = parcel.readInt() != 0 ? TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel) : null;
                        }
                    }
                } finally {
                    if (dataPosition > Integer.MAX_VALUE - dataSize) {
                        throw new BadParcelableException("Overflow in the size of parcelable");
                    }
                    parcel.setDataPosition(dataPosition + dataSize);
                }
                return p;
            }
            // This is the first of the tagged layouts. The shape repeats in every case that starts
            // with validateObjectHeader.
            case 2: {
                // The returned end is the bound for the field loop. Every field must be read
                // before the position reaches it.
                int end = ParcelReader.validateObjectHeader(parcel);
                int status = 0;
                boolean available = false;
                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header, and the full header is passed on to
                    // the matching read.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as the field number. Example: the
                    // header 0x00040002 becomes field 2, so status is read.
                    switch ((char) header) {
                        case 1:
                            // Fields may arrive in any order. A field number that appears twice is
                            // read twice, and the later value wins.
                            available = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            status = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            // Field numbers this switch does not list are handed to
                            // skipUnknownField so the loop can go on to later fields instead of
                            // misreading them.
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                // The loop stops as soon as the position reaches or passes end. The bound is then
                // handed to ensureAtEnd so the final position can be checked before any object is
                // built.
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes available before status, the reverse of their field
                // numbers. Absent fields arrive as false and 0.
                return new ModuleAvailabilityResponse(available, status);
            }
            // A single-field layout. The PendingIntent stays null when field 1 is absent.
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        // The nested PendingIntent is built by its own CREATOR, read inside this
                        // object's bounds.
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
            case 4: {
                int sessionId;
                // Field 1 goes to sessionId and field 2 to installed. Both default to 0 and false
                // when absent.
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean installed = false;
                sessionId = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            sessionId = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            installed = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ModuleInstallResponse(sessionId, installed);
            }
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // The byte counts are boxed Longs, so an absent field stays null and can be told
                // apart from a sent 0. The int fields default to 0.
                Long bytesDownloaded = null;
                Long totalBytes = null;
                int sessionId = 0;
                int state = 0;
                int errorCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            sessionId = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            state = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            bytesDownloaded = ParcelReader.readLongObject(header, parcel);
                            break;
                        case 4:
                            totalBytes = ParcelReader.readLongObject(header, parcel);
                            break;
                        case 5:
                            errorCode = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow field order except that errorCode, field 5, comes last after
                // both Long values.
                return new ModuleInstallStatusUpdate(sessionId, state, bytesDownloaded, totalBytes, errorCode);
            }
            // Field 1 is stored as version, but the constructor receives it first, ahead of the
            // uri (field 2) and the two dimensions (fields 3 and 4).
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int width = 0;
                int height = 0;
                int version = 0;
                // uri stays null when field 2 is absent, and width and height stay 0.
                Uri uri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 3:
                            width = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            height = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new WebImage(version, uri, width, height);
            }
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // Field 1 is the uid and field 2 the package string. The constructor takes them in
                // that order.
                String packageName = null;
                int uid = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            uid = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            packageName = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ClientIdentity(uid, packageName);
            }
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int version = 0;
                // The list holds MethodInvocation items built by MethodInvocation.CREATOR. It
                // stays null, not empty, when field 2 is absent.
                ArrayList invocations = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            invocations = ParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TelemetryData(version, invocations);
            }
            case 9: {  // MethodInvocation
                int end = ParcelReader.validateObjectHeader(parcel);
                // All fields default to 0 or null, except errorCode, which starts at -1. A parcel
                // without field 9 therefore yields -1 rather than 0.
                int methodKey = 0;
                int resultCode = 0;
                int serviceId = 0;
                long startMillis = 0;
                long endMillis = 0;
                String moduleName = null;
                String callingEntity = null;
                int latencyMillis = 0;
                int errorCode = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            methodKey = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            resultCode = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            serviceId = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            startMillis = ParcelReader.readLong(header, parcel);
                            break;
                        case 5:
                            endMillis = ParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            moduleName = ParcelReader.createString(header, parcel);
                            break;
                        case 7:
                            callingEntity = ParcelReader.createString(header, parcel);
                            break;
                        case 8:
                            latencyMillis = ParcelReader.readInt(header, parcel);
                            break;
                        case 9:
                            errorCode = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The nine values are passed in the same order as their field numbers 1 to 9.
                return new MethodInvocation(methodKey, resultCode, serviceId, startMillis, endMillis, moduleName, callingEntity, latencyMillis, errorCode);
            }
            case 10: {  // zat
                // Field numbers 1 to 4 map in order onto the four constructor arguments. The
                // Account and GoogleSignInAccount come from their own CREATORs and stay null when
                // absent.
                int end = ParcelReader.validateObjectHeader(parcel);
                int version = 0;
                Account account = null;
                int sessionId = 0;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 3:
                            sessionId = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            googleSignInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zat(version, account, sessionId, googleSignInAccount);
            }
            case 11: {  // zav
                int end = ParcelReader.validateObjectHeader(parcel);
                int version = 0;
                // The binder from field 2 and the ConnectionResult from field 3 stay null when
                // absent. The two flags default to false.
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 3:
                            connectionResult = (ConnectionResult) ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            break;
                        case 4:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow field order 1 to 5.
                return new zav(version, binder, connectionResult, firstFlag, secondFlag);
            }
            case 12: {  // zax
                int end = ParcelReader.validateObjectHeader(parcel);
                int version = 0;
                int size = 0;
                int color = 0;
                // The Scope array stays null when field 4 is absent. It is built element by
                // element with Scope.CREATOR.
                Scope[] scopes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            size = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            color = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            scopes = (Scope[]) ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zax(version, size, color, scopes);
            }
            case 13: {  // RootTelemetryConfiguration
                // This nested configuration is also read by case 17 through
                // RootTelemetryConfiguration.CREATOR.
                int end = ParcelReader.validateObjectHeader(parcel);
                int version = 0;
                boolean invocationTelemetry = false;
                boolean timingTelemetry = false;
                int batchPeriod = 0;
                int maxInvocations = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            invocationTelemetry = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            timingTelemetry = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            batchPeriod = ParcelReader.readInt(header, parcel);
                            break;
                        case 5:
                            maxInvocations = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes invocationTelemetry (field 2) before version (field 1).
                // Reordering these arguments would swap an int and a boolean position.
                return new RootTelemetryConfiguration(invocationTelemetry, version, timingTelemetry, batchPeriod, maxInvocations);
            }
            case 14: {  // zzai
                // A single-int layout. A missing field 1 yields 0.
                int end = ParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        value = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzai(value);
            }
            case 15: {  // BinderWrapper
                // Reading is delegated to BinderWrapper's constructor, so this branch has no
                // header, loop or bound check of its own.
                return new BinderWrapper(parcel);
            }
            case 16: {  // zzj
                // Unlike the other tagged cases, the result is made with a no-argument constructor
                // and its fields are assigned after the loop.
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                Feature[] features = null;
                int value = 0;
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The Bundle stays null when field 1 is absent. Case 18 instead starts
                            // from an empty Bundle.
                            bundle = ParcelReader.createBundle(header, parcel);
                            break;
                        case 2:
                            features = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 3:
                            value = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) ParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The values are assigned only after ensureAtEnd has run, so a bound failure never
                // leaves a half-filled object.
                zzj result = new zzj();
                result.w = bundle;
                result.x = features;
                result.y = value;
                result.z = connectionTelemetryConfiguration;
                return result;
            }
            case 17: {  // ConnectionTelemetryConfiguration
                int end = ParcelReader.validateObjectHeader(parcel);
                // The nested RootTelemetryConfiguration comes from its CREATOR. The two int arrays
                // stay null when fields 4 or 6 are absent.
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int[] includedKeys = null;
                int maxInvocations = 0;
                int[] excludedKeys = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            rootTelemetryConfiguration = (RootTelemetryConfiguration) ParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            includedKeys = ParcelReader.createIntArray(header, parcel);
                            break;
                        case 5:
                            maxInvocations = ParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            excludedKeys = ParcelReader.createIntArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow field order 1 to 6, with the included and excluded key arrays
                // on either side of maxInvocations.
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, firstFlag, secondFlag, includedKeys, maxInvocations, excludedKeys);
            }
            case 18: {  // GetServiceRequest
                int end = ParcelReader.validateObjectHeader(parcel);
                // Unlike other cases, absent fields here fall back to non-null defaults: the
                // shared arrays K and L and a fresh empty Bundle.
                Scope[] scopes = GetServiceRequest.K;
                Bundle extras = new Bundle();
                int version = 0;
                int serviceId = 0;
                int clientVersion = 0;
                String callingPackage = null;
                IBinder binder = null;
                Feature[] defaultFeatures = GetServiceRequest.L;
                // apiFeatures copies the reference to L now. If field 10 later replaces
                // defaultFeatures, apiFeatures still refers to L unless field 11 is also present.
                Feature[] apiFeatures = defaultFeatures;
                Account account = null;
                String attributionTag = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int mode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field 9 is not listed, so it is skipped. writeServiceRequest never writes
                    // it.
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            serviceId = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            clientVersion = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            callingPackage = ParcelReader.createString(header, parcel);
                            break;
                        case 5:
                            binder = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 6:
                            scopes = (Scope[]) ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            extras = ParcelReader.createBundle(header, parcel);
                            break;
                        case 8:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 10:
                            defaultFeatures = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            apiFeatures = (Feature[]) ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        case 12:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 13:
                            mode = ParcelReader.readInt(header, parcel);
                            break;
                        case 14:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 15:
                            attributionTag = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The argument order matches the local variables, not the field numbers. mode
                // (field 13) sits between the two flags (fields 12 and 14), and attributionTag
                // (field 15) comes last.
                return new GetServiceRequest(version, serviceId, clientVersion, callingPackage, binder, scopes, extras, account, defaultFeatures, apiFeatures, firstFlag, mode, secondFlag, attributionTag);
            }
            case 19: {  // ParcelableSparseBooleanArray
                // A count comes first, then all keys as one int array, then all values as one
                // boolean array. A negative count makes the array allocation throw
                // NegativeArraySizeException.
                int readInt = parcel.readInt();
                ParcelableSparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(readInt);
                int[] keys = new int[readInt];
                boolean[] values = new boolean[readInt];
                // Parcel.readIntArray into an existing array reads a stored length and throws if
                // it differs from the count. The same holds for the boolean read below, so count
                // and both arrays must agree.
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);
                // Pairs are inserted in stored order. A repeated key keeps the value of its last
                // pair, and a count of 0 gives an empty array after both (empty) arrays are read.
                for (int index = 0; index < readInt; index++) {
                    parcelableSparseBooleanArray.put(keys[index], values[index]);
                }
                return parcelableSparseBooleanArray;
            }
            case 20: {  // ParcelableSparseIntArray
                // Same layout as case 19, with the values stored as a second int array. The count
                // must again match both stored array lengths.
                int readInt = parcel.readInt();
                ParcelableSparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(readInt);
                int[] keys = new int[readInt];
                int[] values = new int[readInt];
                parcel.readIntArray(keys);
                parcel.readIntArray(values);
                for (int index = 0; index < readInt; index++) {
                    parcelableSparseIntArray.put(keys[index], values[index]);
                }
                return parcelableSparseIntArray;
            }
            case 21: {  // ResultReceiver
                ResultReceiver resultReceiver = new ResultReceiver();
                // Only a binder is read. A null binder leaves w null and returns a receiver with
                // no callback.
                IBinder binder = parcel.readStrongBinder();
                ResultCallbackStub resultCallbackStub = null;
                if (binder != null) {
                    // When the binder is a local object registered under the stub's descriptor,
                    // the stub itself is used and calls skip the proxy. The instanceof check
                    // guards the cast.
                    IInterface localInterface = binder.queryLocalInterface(ResultCallbackStub.DESCRIPTOR);
                    if (localInterface != null && localInterface instanceof ResultCallbackStub) {
                        resultCallbackStub = (ResultCallbackStub) localInterface;
                    } else {
                        // For any other binder, a proxy holding the binder stands in, so w is
                        // always typed as ResultCallbackStub either way.
                        ResultCallbackProxy resultCallbackProxy = new ResultCallbackProxy();
                        resultCallbackProxy.remote = binder;
                        resultCallbackStub = resultCallbackProxy;
                    }
                }
                resultReceiver.w = resultCallbackStub;
                return resultReceiver;
            }
            case 22: {  // ApiFeatureRequest
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                String callingPackage = null;
                String sessionTag = null;
                ArrayList features = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The Feature list stays null when field 1 is absent. The constructor
                            // takes it first, followed by the flag and the two strings in field
                            // order.
                            features = ParcelReader.createTypedList(parcel, header, Feature.CREATOR);
                            break;
                        case 2:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            callingPackage = ParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            sessionTag = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ApiFeatureRequest(features, flag, callingPackage, sessionTag);
            }
            case 23: {  // BadgeState.State
                // These presets are all overwritten below, since every field is then read
                // unconditionally. They only matter if a read throws before it is reached.
                BadgeState.State state = new BadgeState.State();
                state.E = 255;
                state.G = -2;
                state.H = -2;
                state.I = -2;
                state.O = Boolean.TRUE;
                // There are no tags or size here: the order of reads is the format. Inserting,
                // dropping or moving one read shifts every later value, and a type mismatch fails
                // in the casts.
                state.w = parcel.readInt();
                state.x = (Integer) parcel.readSerializable();
                state.y = (Integer) parcel.readSerializable();
                state.z = (Integer) parcel.readSerializable();
                state.A = (Integer) parcel.readSerializable();
                state.B = (Integer) parcel.readSerializable();
                state.C = (Integer) parcel.readSerializable();
                state.D = (Integer) parcel.readSerializable();
                state.E = parcel.readInt();
                state.F = parcel.readString();
                state.G = parcel.readInt();
                state.H = parcel.readInt();
                state.I = parcel.readInt();
                state.K = parcel.readString();
                state.L = parcel.readString();
                state.M = parcel.readInt();
                state.N = (Integer) parcel.readSerializable();
                state.P = (Integer) parcel.readSerializable();
                state.Q = (Integer) parcel.readSerializable();
                state.R = (Integer) parcel.readSerializable();
                state.S = (Integer) parcel.readSerializable();
                state.T = (Integer) parcel.readSerializable();
                state.U = (Integer) parcel.readSerializable();
                // X is read before V and W. This order is part of the format and must not be
                // sorted.
                state.X = (Integer) parcel.readSerializable();
                state.V = (Integer) parcel.readSerializable();
                state.W = (Integer) parcel.readSerializable();
                // Each readSerializable that yields null leaves a null boxed field. O and Y can
                // end up null despite the Boolean.TRUE preset.
                state.O = (Boolean) parcel.readSerializable();
                // The Locale travels in serialized form, between the two Boolean entries.
                state.J = (Locale) parcel.readSerializable();
                state.Y = (Boolean) parcel.readSerializable();
                state.Z = (Integer) parcel.readSerializable();
                return state;
            }
            case 24: {  // FavaDiagnosticsEntity
                int end = ParcelReader.validateObjectHeader(parcel);
                int version = 0;
                int type = 0;
                // Field 2 is the name string and field 3 the type. The constructor takes version,
                // name, type, matching field order.
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            name = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            type = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new FavaDiagnosticsEntity(version, name, type);
            }
            case 25: {  // zaa
                int end = ParcelReader.validateObjectHeader(parcel);
                int version = 0;
                // The nested converter is built through StringToIntConverter.CREATOR and stays
                // null when field 2 is absent.
                StringToIntConverter stringToIntConverter = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            stringToIntConverter = (StringToIntConverter) ParcelReader.createParcelable(parcel, header, StringToIntConverter.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zaa(version, stringToIntConverter);
            }
            case 26: {  // StringToIntConverter
                int end = ParcelReader.validateObjectHeader(parcel);
                int version = 0;
                // Entries are zac items built by zac.CREATOR. The constructor takes the list
                // before version, the reverse of field order.
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            entries = ParcelReader.createTypedList(parcel, header, zac.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new StringToIntConverter(entries, version);
            }
            case 27: {  // zac
                int end = ParcelReader.validateObjectHeader(parcel);
                int version = 0;
                // The key stays null and the value 0 when their fields are absent. The arguments
                // follow field order.
                String key = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            key = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            value = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zac(version, key, value);
            }
            case 28: {  // zam
                int end = ParcelReader.validateObjectHeader(parcel);
                int version = 0;
                String key = null;
                // The Field comes from FastJsonResponse.Field.CREATOR. Key and field stay null
                // when absent.
                FastJsonResponse.Field field = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            key = ParcelReader.createString(header, parcel);
                            break;
                        case 3:
                            field = (FastJsonResponse.Field) ParcelReader.createParcelable(parcel, header, FastJsonResponse.Field.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zam(version, key, field);
            }
            // Every typeId not matched above lands here, so an unexpected id silently reads this
            // layout.
            default: {  // zan
                int end = ParcelReader.validateObjectHeader(parcel);
                int version = 0;
                String className = null;
                // The list holds zal items from zal.CREATOR. The constructor takes className
                // (field 3) before entries (field 2).
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            entries = ParcelReader.createTypedList(parcel, header, zal.CREATOR);
                            break;
                        case 3:
                            className = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zan(version, className, entries);
            }
        }
    }

    /**
     * Allocates an array of the same type that createFromParcel returns for this typeId, with
     * every slot null. The default branch again maps every unlisted id to zan.
     */
    @Override
    public final Object[] newArray(int length) {
        switch (typeId) {
            case 0:
                return new Capability[length];
            case 1:
                return new ParticipantParcelable[length];
            case 2:
                return new ModuleAvailabilityResponse[length];
            case 3:
                return new ModuleInstallIntentResponse[length];
            case 4:
                return new ModuleInstallResponse[length];
            case 5:
                return new ModuleInstallStatusUpdate[length];
            case 6:
                return new WebImage[length];
            case 7:
                return new ClientIdentity[length];
            case 8:
                return new TelemetryData[length];
            case 9:
                return new MethodInvocation[length];
            case 10:
                return new zat[length];
            case 11:
                return new zav[length];
            case 12:
                return new zax[length];
            case 13:
                return new RootTelemetryConfiguration[length];
            case 14:
                return new zzai[length];
            case 15:
                return new BinderWrapper[length];
            case 16:
                return new zzj[length];
            case 17:
                return new ConnectionTelemetryConfiguration[length];
            case 18:
                return new GetServiceRequest[length];
            case 19:
                return new ParcelableSparseBooleanArray[length];
            case 20:
                return new ParcelableSparseIntArray[length];
            case 21:
                return new ResultReceiver[length];
            case 22:
                return new ApiFeatureRequest[length];
            case 23:
                return new BadgeState.State[length];
            case 24:
                return new FavaDiagnosticsEntity[length];
            case 25:
                return new zaa[length];
            case 26:
                return new StringToIntConverter[length];
            case 27:
                return new zac[length];
            case 28:
                return new zam[length];
            default:
                return new zan[length];
        }
    }

    /**
     * Writes field numbers 1 to 8 and 10 to 15 in ascending order, matching the numbers case 18
     * reads. Field 9 is left out, as it is on the read side.
     */
    public static void writeServiceRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        // The int returned by this opening call is passed to the closing call at the end, so every
        // field write must stay between the two.
        int headerStart = h4_2.P(20293, parcel);
        int version = getServiceRequest.w;
        // Each int-valued field is written as a call with its field number and 4, followed by a
        // plain writeInt. Changing a field number here requires the same change in case 18.
        h4_2.O(parcel, 1, 4);
        parcel.writeInt(version);
        int serviceId = getServiceRequest.x;
        h4_2.O(parcel, 2, 4);
        parcel.writeInt(serviceId);
        int clientVersion = getServiceRequest.y;
        h4_2.O(parcel, 3, 4);
        parcel.writeInt(clientVersion);
        // The fields from z through F go through one helper call each, with their field numbers.
        // The scope and feature arrays and the account also receive the caller's flags.
        h4_2.H(parcel, 4, getServiceRequest.z);
        h4_2.D(parcel, 5, getServiceRequest.A);
        h4_2.K(parcel, 6, getServiceRequest.B, flags);
        h4_2.B(parcel, 7, getServiceRequest.C);
        h4_2.G(parcel, 8, getServiceRequest.D, flags);
        h4_2.K(parcel, 10, getServiceRequest.E, flags);
        h4_2.K(parcel, 11, getServiceRequest.F, flags);
        boolean firstFlag = getServiceRequest.G;
        h4_2.O(parcel, 12, 4);
        // The boolean is written as the int 1 or 0 under field 12. Case 18 reads field 12 back as
        // firstFlag.
        parcel.writeInt(firstFlag ? 1 : 0);
        int mode = getServiceRequest.H;
        // mode is written as field 13 between the two booleans, matching where case 18 expects it.
        h4_2.O(parcel, 13, 4);
        parcel.writeInt(mode);
        boolean secondFlag = getServiceRequest.I;
        h4_2.O(parcel, 14, 4);
        parcel.writeInt(secondFlag ? 1 : 0);
        // attributionTag goes last as field 15, before the closing call finishes the object
        // started above.
        h4_2.H(parcel, 15, getServiceRequest.J);
        h4_2.S(headerStart, parcel);
    }
}
