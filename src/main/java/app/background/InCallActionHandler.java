/*
 * Applies one CallAction from the in-call UI to the service's current call inside a coroutine
 * block. create makes a copy carrying the action, invoke runs that copy at once, and invokeSuspend
 * dispatches on the action's type. It can answer, reject or disconnect, toggle mute, play a DTMF
 * digit, hold or unhold, open the dialer, swap a conference or change the audio route. With no
 * current call nothing happens, and exceptions raised while acting on the call are logged and
 * reported instead of rethrown.
 */
package app.background;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telecom.Call;
import android.util.Log;

import com.raltelix.android.services.ArqamInCallService;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;



import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Carries out a UI action on the current call. */
public final class InCallActionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object action;
	public final ArqamInCallService service;

	public InCallActionHandler(ArqamInCallService arqamInCallService, Continuation continuation) {
		super(2, continuation);
		this.service = arqamInCallService;
	}

	@Override
	public final Continuation create(Object action, Continuation continuation) {
		InCallActionHandler inCallActionHandler = new InCallActionHandler(this.service, continuation);
		inCallActionHandler.action = action;
		return inCallActionHandler;
	}

	@Override
	public final Object invoke(Object action, Object continuation) {
		// Runs the block synchronously and returns Unit, since invokeSuspend never suspends.
		InCallActionHandler inCallActionHandler = (InCallActionHandler) create((CallAction) action, (Continuation) continuation);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		inCallActionHandler.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		ArqamInCallService arqamInCallService = this.service;
		CallAction callAction = (CallAction) this.action;
		kotlin.ResultKt.throwOnFailure(result);
		try {
			Call call = arqamInCallService.currentCall;
			if (call != null) {
				if (callAction instanceof AnswerAction) {
					call.answer(0);
				} else if (callAction instanceof DisconnectAction) {
					// A ringing call is rejected rather than disconnected; from API 30 the reason
					// is declined, and older versions use the overload without a text message.
					if (call.getState() == Call.STATE_RINGING) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
							call.reject(Call.REJECT_REASON_DECLINED);
						} else {
							call.reject(false, "");
						}
					} else {
						call.disconnect();
					}
				} else if (callAction instanceof ToggleMuteAction) {
					// Mute flips against the state flow's current isMuted value.
					arqamInCallService.setMuted(!arqamInCallService.getCallStateManager().getCallState().getValue().isMuted());
				} else if (callAction instanceof SendDtmfAction) {
					call.playDtmfTone(((SendDtmfAction) callAction).digit);
					// The tone is only started here; stopping it is left to the service.
					arqamInCallService.stopDtmfToneLater(call);
				} else if (callAction instanceof HoldAction) {
					// Calls in other states, such as dialing, are left unchanged.
					if (call.getState() == Call.STATE_HOLDING) {
						call.unhold();
					} else if (call.getState() == Call.STATE_ACTIVE) {
						call.hold();
					}
				} else if (callAction instanceof DialAction) {
					Intent intent = new Intent("android.intent.action.DIAL");
					// Opens the dialer with an empty tel: number; NEW_TASK is needed because the
					// activity is started from a service.
					intent.setData(Uri.fromParts("tel", "", null));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					arqamInCallService.startActivity(intent);
				} else if (!(callAction instanceof SwapConferenceAction)) {
					if (!(callAction instanceof SetAudioRouteAction)) {
						throw new IllegalStateException();
					}
					arqamInCallService.setAudioRoute(((SetAudioRouteAction) callAction).route);
				} else if ((call.getDetails().getCallCapabilities() & Call.Details.CAPABILITY_SWAP_CONFERENCE) != 0) {
					call.swapConference();
				}
			}
		} catch (Exception e) {
			Log.e(arqamInCallService.TAG, "UI action failed: " + callAction, e);
			arqamInCallService.getCrashlyticsHelper().logException("InCallService action: " + callAction, e);
		}
		return unit;
	}
}
