package androidx.compose.animation.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;

import b9.e0;
import b9.j_2;
import b9.r_2;

import callerid.ui.CallScreenKt;

import com.google.android.gms.internal.play_billing.g2_2;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import f.e_2;

import gc.t_2;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.UUID;

import network.NetworkModuleHolder;

import yc.c0;

/**
 * One no-argument factory per index in w, so callers can pass a single type wherever a default
 * value or lazy initializer is needed.
 */
public final class p_2 implements p9.a_2 {
    public final int w;

    public p_2(int i) {
        this.w = i;
    }

    @Override
    public final Object invoke() {
        // Cases 19 and 20 return this null when the lookup fails, which lets callers check for a
        // missing method without catching.
        Method method = null;
        switch (this.w) {
            case 0:
                return TransitionKt.d();
            case 1:
                return ReceiveContentConfigurationKt.a();
            case 2:
                return ContextMenuArea_androidKt.a();
            case 3:
                return TextContextMenuProviderKt.a();
            case 4:
                return TextContextMenuProviderKt.b();
            case 5:
                return PlatformSelectionBehaviors_androidKt.b();
            case 6:
                return SelectionContainerKt.b();
            case 7:
                return SelectionRegistrarKt.a();
            case 8:
                return TextSelectionColorsKt.a();
            case 9:
                return RippleThemeKt.a();
            case 10:
                return PullToRefreshKt.b();
            case 11:
                return CompositionErrorContextKt.a();
            case 12:
                return InspectionTablesKt.a();
            case 13:
                return SpanStyleKt.a();
            case 14:
                return new yc.d_2(c0.a);
            case 15:
                // This branch always throws, so code reading the local fails at once when no
                // lifecycle owner has been provided.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 16:
                return CrashlyticsWorkers.Companion.c();
            case 17:
                return CrashlyticsWorkers.Companion.a();
            case 18:
                return CrashlyticsWorkers.Companion.b();
            case 19:
                try {
                    // Any Throwable, including a missing method or a refused setAccessible call,
                    // ends in null and not an exception.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable unused2) {
                }
                return method;
            case 20:
                try {
                    // The method comes from the lazy value in e3.b_2.y; if that is null or has no
                    // return type, the result stays null.
                    Method method2 = (Method) ((j_2) e3.b_2.y).getValue();
                    if (method2 != null) {
                        Class<?> returnType = method2.getReturnType();
                        if (returnType != null) {
                            // The parameter types must match exactly, in the order int, listener,
                            // int, cancellation signal, or getDeclaredMethod throws and null comes
                            // back.
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable unused3) {
                }
                return method;
            case 21:
                {
                    // Reading the field forces the holder class to initialize.
                    r_2 baseUrlLazy = NetworkModuleHolder.baseUrl;
                    // The base URL always ends in one slash, so paths can be added directly; a
                    // value of "x.com" turns into "x.com/".
                    String a = NetworkModuleHolder.getSetting("API_BASE_URL", "https://app-host.example/");
                    return !t_2.a0(a, "/", false) ? a.concat("/") : a;
                }
            case 22:
                {
                    r_2 baseUrlLazy = NetworkModuleHolder.baseUrl;
                    // When the setting is missing, the empty default is returned as it stands.
                    return NetworkModuleHolder.getSetting("API_HOST_IP", "");
                }
            case 23:
                {
                    r_2 baseUrlLazy = NetworkModuleHolder.baseUrl;
                    Object host;
                    try {
                        // A syntax error and a URL without a host both give a value here; only the
                        // parse error is wrapped as a failure.
                        host = new URI((String) NetworkModuleHolder.baseUrl.getValue()).getHost();
                    } catch (Throwable th) {
                        host = g2_2.k(th);
                    }
                    // A failed parse falls back to the default host.
                    return (String) (b9.p_2.a(host) != null ? "app-host.example" : host);
                }
            case 24:
                return UUID.randomUUID().toString();
            case 25:
                {
                    // Cases 25 to 27 only touch a local so its class is initialized, and then
                    // return null.
                    ProvidableCompositionLocal local = e_2.a;
                    return null;
                }
            case 26:
                {
                    ProvidableCompositionLocal local = f.f_2.a;
                    return null;
                }
            case 27:
                {
                    ProvidableCompositionLocal local = f2.a_2.a;
                    return null;
                }
            case 28:
                // a is asked for a value below 2147418112, and 65536 is added, so the result stays
                // in the range from 65536 to Integer.MAX_VALUE.
                return t9.d_2.w.a(2147418112) + 65536;
            default:
                {
                    // Reading the field forces the class to initialize.
                    int zeroValue = CallScreenKt.ZeroValue;
                    return e0.a;
                }
        }
    }
}
