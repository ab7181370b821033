package com.raltelix.android.tabs

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsManager
import app.billing.SubscriptionManager
import app.callerid.CallerIdRepository
import app.consent.SingletonComponentImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recap.DailyRecapScreen
import recap.DailyRecapViewModel

@RunWith(RobolectricTestRunner::class)
class DailyRecapTest {
    @get:Rule val compose = createComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun recapShowsTodaysUnknownNumbersOnceEach() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        val calls = TableProvider.callLog()
        val now = System.currentTimeMillis()
        val hour = 60 * 60 * 1000L
        calls.addCall("0501111111", null, now - hour)
        calls.addCall("0501111111", null, now - 2 * hour)
        calls.addCall("0502222222", "", now - 3 * hour)
        calls.addCall("0503333333", "Ali", now - hour)
        calls.addCall("0504444444", null, now - 48 * hour)

        val component = SingletonComponentImpl(ApplicationContextModule(app))
        val vm = DailyRecapViewModel(
            component.searchRepository.get() as CallerIdRepository,
            component.subscriptionManager.get() as SubscriptionManager,
            component.analyticsManager.get() as AnalyticsManager,
        )
        settle { !vm.uiState.value.isLoading }
        assertEquals(listOf("0501111111", "0502222222"), vm.uiState.value.unknownCallsToday.map { it.number })
        assertFalse(vm.uiState.value.isSubscribed)

        compose.setContent { DailyRecapScreen(vm) }
        assertEquals(1, compose.onAllNodesWithText("0501111111").fetchSemanticsNodes().size)
        compose.onNodeWithText("0502222222").assertExists()
        compose.onNodeWithText("0504444444").assertDoesNotExist()
    }
}
