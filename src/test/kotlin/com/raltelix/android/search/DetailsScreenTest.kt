package com.raltelix.android.search

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.raltelix.android.data.TestServer
import com.raltelix.android.tabs.TableProvider
import com.raltelix.android.tabs.addCall
import details.DetailsScreen
import details.DetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailsScreenTest {
    @get:Rule val compose = createComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun viewModel(number: String) =
        DetailsViewModel(TestServer.repository(), SavedStateHandle(mapOf("number" to number)))

    /** Runs the main looper until the view model has finished loading. */
    private fun loaded(vm: DetailsViewModel) {
        val end = System.currentTimeMillis() + 10_000
        while (vm.uiState.value.isLoading && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun detailsShowsCallerIdResultAndTheNumbersCallHistory() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        val calls = TableProvider.callLog()
        calls.addCall("0501112222", null, 1_700_000_000_000L)
        calls.addCall("0501112222", null, 1_700_000_100_000L)
        calls.addCall("0509999999", "Other", 1_700_000_200_000L)

        val vm = viewModel("0501112222")
        loaded(vm)
        compose.setContent { DetailsScreen(vm, onNavigateBack = {}) }

        compose.onNodeWithText("Possible Spam Caller").assertExists()
        compose.onNodeWithText("(Spam)").assertExists()
        assertEquals(2, vm.uiState.value.callHistory.size)
    }

    @Test
    fun unknownNumberShowsTheServersFailure() {
        val vm = viewModel("0598765432")
        loaded(vm)
        compose.setContent { DetailsScreen(vm, onNavigateBack = {}) }

        assertEquals("API returned non-success result code: 0", vm.uiState.value.error)
        compose.onNodeWithText("API returned non-success result code: 0").assertExists()
    }
}
