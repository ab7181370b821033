package com.raltelix.android.tabs

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.runtime.mutableStateOf
import android.content.ClipboardManager
import android.content.Intent
import android.provider.CallLog
import app.calllog.ContactActions
import calllog.CallLogEntry
import androidx.test.core.app.ApplicationProvider
import app.callerid.CallerIdRepository
import app.calllog.CallLogViewModel
import app.calllog.GroupedCallList
import app.calllog.CallLogScreen
import app.navigation.AppNavigator
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.consent.SingletonComponentImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CallLogTabTest {
    @get:Rule val compose = createComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val day = 24 * 60 * 60 * 1000L

    private fun viewModel(): CallLogViewModel {
        val component = SingletonComponentImpl(ApplicationContextModule(app))
        return CallLogViewModel(component.searchRepository.get() as CallerIdRepository, app)
    }

    // the observer's reload waits 350 ms of main-looper time
    private fun loadedCalls(vm: CallLogViewModel): Int {
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS)
        return vm.uiState.value.callLogEntries.size
    }

    @Test
    fun callLogListsThePhonesCallsGroupedByDayAndRefreshesOnChange() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        val calls = TableProvider.callLog()
        val now = System.currentTimeMillis()
        calls.addCall("0501111111", "Ali", now - 60_000)
        calls.addCall("0502222222", null, now - day)

        val vm = viewModel()
        settle { loadedCalls(vm) == 2 }
        val entries = vm.uiState.value.callLogEntries
        assertEquals(listOf("0501111111", "0502222222"), entries.map { it.number })

        // The content observer reloads after a new call lands in the log.
        calls.addCall("0503333333", null, now - 120_000)
        settle { loadedCalls(vm) == 3 }
        assertEquals(3, vm.uiState.value.callLogEntries.size)

        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "call_log") {
                composable("call_log") { CallLogScreen(vm, AppNavigator(nav), {}) }
                composable("details/{number}") { Text("details " + it.arguments?.getString("number")) }
            }
        }
        compose.onNodeWithText("\u0627\u0644\u064a\u0648\u0645").assertExists()
        compose.onNodeWithText("\u0623\u0645\u0633").assertExists()
        compose.onNodeWithText("Ali").performClick()
        compose.onNodeWithText("details 0501111111").assertExists()

    }

    @Test
    fun withoutPermissionTheTabAsksForIt() {
        TableProvider.callLog().addCall("0501111111", "Ali", System.currentTimeMillis())
        val vm = viewModel()
        assertTrue(vm.uiState.value.requiresPermission)
        assertTrue(vm.uiState.value.callLogEntries.isEmpty())
        compose.setContent { CallLogScreen(vm, AppNavigator(rememberNavController()), {}) }
        compose.onNodeWithText("\u0635\u0644\u0627\u062d\u064a\u0629 \u0633\u062c\u0644 \u0627\u0644\u0645\u0643\u0627\u0644\u0645\u0627\u062a \u0645\u0637\u0644\u0648\u0628\u0629").assertExists()
    }

    @Test
    fun rowSheetStartsTheIntentsItNamesAndCopies() {
        val entry = CallLogEntry(1, "0501234567", null, System.currentTimeMillis(), 10, CallLog.Calls.MISSED_TYPE)
        val searched = ArrayList<String>()
        compose.setContent { GroupedCallList(listOf(entry), {}, { searched.add(it.number) }) }
        val options = "\u062e\u064a\u0627\u0631\u0627\u062a \u0627\u0644\u0645\u0643\u0627\u0644\u0645\u0629"
        fun action(label: String): Intent {
            compose.onNodeWithContentDescription(options).performClick()
            compose.onNodeWithText(label).performClick()
            compose.waitForIdle()
            return shadowOf(app).nextStartedActivity
        }
        assertEquals("tel:0501234567", action("\u0627\u062a\u0635\u0627\u0644").dataString)
        assertEquals("smsto:0501234567", action("\u0631\u0633\u0627\u0644\u0629").dataString)
        assertEquals("https://wa.me/966501234567", action("\u0648\u0627\u062a\u0633\u0627\u0628").dataString)
        assertEquals(Intent.ACTION_SEND, action("\u0645\u0634\u0627\u0631\u0643\u0629").action)
        assertEquals(Intent.ACTION_INSERT, action("\u0625\u0636\u0627\u0641\u0629 \u062c\u0647\u0629 \u0627\u062a\u0635\u0627\u0644").action)

        compose.onNodeWithContentDescription(options).performClick()
        compose.onNodeWithText("\u0646\u0633\u062e").performClick()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("0501234567", clip.getItemAt(0).text.toString())

        compose.onNodeWithContentDescription(options).performClick()
        compose.onNodeWithText("\u0628\u062d\u062b \u0628\u0627\u0644\u0631\u0642\u0645").performClick()
        assertEquals(listOf("0501234567"), searched)
    }

    @Test
    fun whatsAppLinksGetTheSaudiCountryCode() {
        val state = mutableStateOf(true)
        fun link(number: String): String {
            ContactActions(app, state, CallLogEntry(1, number, null, 0, 0, 1), 2).invoke()
            return shadowOf(app).nextStartedActivity.dataString!!
        }
        assertEquals("https://wa.me/966501234567", link("\u0660\u0665\u0660 123-4567"))
        assertEquals("https://wa.me/966512345678", link("512345678"))
        assertEquals("https://wa.me/966501234567", link("+966501234567"))
        assertEquals("https://wa.me/12345", link("12345"))
    }
}
