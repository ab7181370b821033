package com.raltelix.android.telephony

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.telecom.Call
import android.telecom.CallAudioState
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.background.AnswerAction
import app.background.DialAction
import app.background.DisconnectAction
import app.background.HoldAction
import app.background.InCallActionHandler
import app.background.SendDtmfAction
import app.background.SetAudioRouteAction
import app.background.SwapConferenceAction
import app.background.ToggleMuteAction
import app.call.state.CallViewModel
import callerid.ui.DetailsActionFunction
import com.raltelix.android.data.TestServer
import com.raltelix.android.features.call_ui.CallActivity
import com.raltelix.android.services.ArqamInCallService
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InCallTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var service: ArqamInCallService

    @Before
    fun setUp() {
        TestServer.server
        service = Robolectric.setupService(ArqamInCallService::class.java)
    }

    private fun run(action: Any, call: TelecomCall) {
        service.currentCall = call.call
        InCallActionHandler(service, null).invoke(action, null)
    }

    @Test
    fun incomingCallOpensTheCallScreenWithTheCallerAndItsButtonsReachTheCall() {
        val ringing = TelecomCall("0501112222", Call.STATE_RINGING)
        service.onCallAdded(ringing.call)

        val screen = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, screen.component?.className)
        waitFor { service.callStateManager.callState.value.callerIdResults.isNotEmpty() }

        val scenario = ActivityScenario.launch<CallActivity>(screen)
        lateinit var activity: CallActivity
        scenario.onActivity { activity = it }
        compose.onNodeWithText("Possible Spam Caller").assertExists()
        compose.onNodeWithText("0501112222").assertExists()
        compose.onNodeWithContentDescription("رد").performClick()
        waitFor { "answerCall" in ringing.requests }

        service.onCallRemoved(ringing.call)
        waitFor { activity.isFinishing }
    }

    @Test
    fun duringASlowLookupAnOutgoingCallKeepsItsControlsAndAnIncomingOneOffersAnswerAndReject() {
        TestServer.server.delayMs = 6_000
        try {
            service.onCallAdded(TelecomCall("0501112222", Call.STATE_RINGING).call)
            ActivityScenario.launch<CallActivity>(shadowOf(app).nextStartedActivity)
            compose.onNodeWithText("جاري التعرف…").assertExists()
            listOf("رد", "رفض").forEach { compose.onNodeWithContentDescription(it).assertExists() }

            service.onCallAdded(TelecomCall("0544332211", Call.STATE_DIALING).call)
            compose.onNodeWithText("جارِ الاتصال").assertExists()
            listOf("إنهاء", "كتم", "هاتف").forEach { compose.onNodeWithContentDescription(it).assertExists() }
            compose.onNodeWithContentDescription("رد").assertDoesNotExist()
        } finally {
            TestServer.server.delayMs = 0
        }
        waitFor(15_000) { service.callStateManager.callState.value.callerIdResults.isNotEmpty() }
    }

    @Test
    fun notificationHangUpEndsTheCall() {
        val active = TelecomCall("0555667788", Call.STATE_ACTIVE)
        service.onCallAdded(active.call)

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val hangUp = notification.actions.single { it.title.toString() == "إنهاء" }
        hangUp.actionIntent.send()
        waitFor { "disconnectCall" in active.requests }
    }

    @Test
    fun endRejectsWhileRingingAndHoldAndSwapFollowTheCallState() {
        val call = TelecomCall("0555667788", Call.STATE_RINGING)
        run(DisconnectAction.INSTANCE, call)
        assertTrue(call.requests.last().startsWith("rejectCall"))
        call.setState(Call.STATE_ACTIVE)
        run(DisconnectAction.INSTANCE, call)
        assertEquals("disconnectCall", call.requests.last())

        run(HoldAction, call)
        assertEquals("holdCall", call.requests.last())
        call.setState(Call.STATE_HOLDING)
        run(HoldAction, call)
        assertEquals("unholdCall", call.requests.last())
        call.setState(Call.STATE_RINGING)
        run(HoldAction, call)
        assertEquals("unholdCall", call.requests.last())

        run(SwapConferenceAction, call)
        assertFalse("swapConference" in call.requests)
        val conference = TelecomCall("0555667788", Call.STATE_ACTIVE, Call.Details.CAPABILITY_SWAP_CONFERENCE)
        run(SwapConferenceAction, conference)
        assertEquals("swapConference", conference.requests.last())
    }

    @Test
    fun keypadToneStopsAfterItsTimeAndMuteRouteAndDialAct() {
        val call = TelecomCall("0555667788", Call.STATE_ACTIVE)
        run(SendDtmfAction('5'), call)
        assertEquals(listOf("playDtmfTone"), call.requests)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120))
        assertEquals(listOf("playDtmfTone", "stopDtmfTone"), call.requests)

        // Mute toggles against the last UI state, which says unmuted.
        run(ToggleMuteAction, call)
        assertTrue(service.callAudioState.isMuted)
        run(SetAudioRouteAction(CallAudioState.ROUTE_SPEAKER), call)
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.callAudioState.route)

        run(DialAction.INSTANCE, call)
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun screenButtonsDispatchTheirActions() {
        val call = TelecomCall("0555667788", Call.STATE_ACTIVE, Call.Details.CAPABILITY_SWAP_CONFERENCE)
        service.onCallAdded(call.call)
        val viewModel = CallViewModel(service.callStateManager)
        // 4 hold, 6 swap, 1 hang up (ringing row's reject) — as CallControls wires them.
        for (kind in listOf(4, 6, 1)) DetailsActionFunction(kind, viewModel).invoke()
        waitFor { call.requests.size >= 3 }
        assertEquals(listOf("holdCall", "swapConference", "disconnectCall"), call.requests.takeLast(3))
        assertTrue(service.callStateManager.callState.value.number == "0555667788")
        run(AnswerAction.INSTANCE, call)
        assertEquals("answerCall", call.requests.last())
    }
}
