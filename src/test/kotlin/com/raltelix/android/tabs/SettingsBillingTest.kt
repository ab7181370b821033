package com.raltelix.android.tabs

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsManager
import app.billing.SubscriptionManager
import app.consent.SingletonComponentImpl
import app.core.ReviewPrompter
import app.settings.SettingsScreen
import app.settings.SettingsViewModel
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import subscription.SubscriptionScreen
import subscription.SubscriptionViewModel

@RunWith(RobolectricTestRunner::class)
class SettingsBillingTest {
    @get:Rule val compose = createComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component = SingletonComponentImpl(ApplicationContextModule(app))
    private val billing get() = component.subscriptionManager.get() as SubscriptionManager

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
    private fun pendingJobs(sm: SubscriptionManager) = sm.scope.coroutineContext[Job]!!.children.count { it.isActive }

    @Test
    fun settingsShowsCardsAndTheAppIsUnpaid() {
        val vm = SettingsViewModel(app, billing, component.inAppReviewManager.get() as ReviewPrompter)
        compose.setContent { SettingsScreen(vm) }
        compose.onNodeWithText("Upgrade to premium").assertExists()
        compose.onNodeWithText("Rate the app").assertExists()
        compose.onNodeWithText("About").assertExists()
        assertFalse(vm.uiState.value.isSubscribed)

        compose.onNodeWithText("Rate the app").performClick()
        assertEquals(1, app.getSharedPreferences("review_prefs", 0).getInt("rev_prompt_count", 0))
    }

    @Test
    fun subscriptionScreenShowsBothChoices() {
        val vm = SubscriptionViewModel(billing, component.analyticsManager.get() as AnalyticsManager)
        compose.setContent { SubscriptionScreen(vm) }
        compose.onNodeWithText("Yearly").assertExists()
        compose.onNodeWithText("Monthly").assertExists()
        assertFalse(vm.uiState.value.purchaseSuccess)
        // No store here: no products, so the purchase does not start.
        compose.onNodeWithText("Subscribe").performClick()
        compose.onNodeWithText("No subscription products found to launch.").assertExists()
    }

    @Test
    fun onlyAPurchasedPurchaseMakesTheUserPaid() = runBlocking {
        val sm = billing
        sm.processPurchase(Purchase("""{"purchaseState":4,"purchaseToken":"t","acknowledged":true}""", "sig"))
        assertFalse(sm.isSubscribed.value)
        sm.processPurchase(Purchase("""{"purchaseState":1,"purchaseToken":"t","acknowledged":true}""", "sig"))
        assertTrue(sm.isSubscribed.value && sm.ready.value)
    }

    @Test
    fun fatalSetupCodesNeverRetryAndRetryableOnesDo() {
        val sm = billing
        ShadowLooper.idleMainLooper()
        for (code in listOf(3, -2, 5)) {
            sm.fatalError = false
            sm.onBillingSetupFinished(result(code))
            assertTrue(sm.fatalError)
            sm.onBillingServiceDisconnected()
            assertEquals(0, pendingJobs(sm))
        }
        sm.fatalError = false
        for (code in listOf(2, 12)) {
            sm.onBillingSetupFinished(result(code))
            assertFalse(sm.fatalError)
        }
        sm.onBillingSetupFinished(result(6))
        ShadowLooper.idleMainLooper()
        assertEquals(2, pendingJobs(sm))
    }
}
