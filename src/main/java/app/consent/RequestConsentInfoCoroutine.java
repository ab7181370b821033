/*
 * Coroutine body that requests updated consent info for one activity and, on success, shows the
 * consent form if one is required. The stored done-callback runs on each way the flow can end: the
 * form is dismissed, the update request reports an error, or issuing the request throws.
 * invokeSuspend has no suspension point, so it returns at once and the callback fires later from
 * the SDK listeners.
 */
package app.consent;

import android.app.Activity;
import android.util.Log;

import kotlin.Unit;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RequestConsentInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final ConsentInformation consentInformation;
    public final Function0<Unit> consentDoneCallback;
    public final ConsentRequestParameters consentRequestParameters;

    public RequestConsentInfoCoroutine(ConsentInformation consentInformation, Activity activity, ConsentRequestParameters consentRequestParameters, Function0<Unit> consentDoneCallback, Continuation continuation) {
        // The arity of 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.consentInformation = consentInformation;
        this.activity = activity;
        this.consentRequestParameters = consentRequestParameters;
        this.consentDoneCallback = consentDoneCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh copy bound to the given continuation; the scope argument is not
        // kept.
        return new RequestConsentInfoCoroutine(this.consentInformation, this.activity, this.consentRequestParameters, this.consentDoneCallback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RequestConsentInfoCoroutine requestConsentInfoCoroutine = (RequestConsentInfoCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned, since the body never
        // suspends.
        requestConsentInfoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Function0<Unit> consentDoneCallback = this.consentDoneCallback;
        // Rethrows if the coroutine was resumed with a failure, before any consent work begins.
        ResultKt.throwOnFailure(result);
        try {
            Activity activity = this.activity;
            this.consentInformation.requestConsentInfoUpdate(activity, this.consentRequestParameters, () -> {
                Log.d("MainApplication", "\u2705 UMP Consent updated");
                // Shows the consent form only when the consent SDK says one is required; the
                // listener runs the done callback when the form is dismissed.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissedListener(consentDoneCallback));
            }, formError -> {
                // On an update failure no form is loaded; the flow goes straight to the callback
                // so the caller is not left waiting.
                Log.w("MainApplication", "\u26a0\ufe0f UMP failed: " + formError.getMessage());
                consentDoneCallback.invoke();
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while issuing the request; errors reported later
            // arrive through the failure listener above.
            Log.e("MainApplication", "❌ Consent request failed", e);
            consentDoneCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
