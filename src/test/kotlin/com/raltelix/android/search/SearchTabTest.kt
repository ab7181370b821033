package com.raltelix.android.search

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.ads.InterstitialManager
import app.ads.RewardAdManager
import analytics.AnalyticsManager
import app.billing.SubscriptionManager
import app.callerid.CallerIdRepository
import app.consent.SingletonComponentImpl
import app.contacts.ContactsViewModel
import app.search.ui.AdItem
import app.search.ui.LoadMore
import app.search.ui.OnQueryChanged
import app.search.ui.ResultItem
import app.search.ui.SearchScreen
import app.search.ui.SearchViewModel
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdView
import com.raltelix.android.data.TestServer
import com.raltelix.android.data.remote.ApiService
import dagger.hilt.android.internal.modules.ApplicationContextModule
import device.access.SystemStateChecker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTabTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var component: SingletonComponentImpl

    @Before
    fun setUp() {
        TestServer.server
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS
        )
        component = SingletonComponentImpl(ApplicationContextModule(app))
    }

    /** The search view model as the app's view-model provider builds it. */
    private fun viewModel() = SearchViewModel(
        component.searchRepository.get() as CallerIdRepository,
        component.systemStateChecker.get() as SystemStateChecker,
        component.subscriptionManager.get() as SubscriptionManager,
        component.analyticsManager.get() as AnalyticsManager,
        component.rewardAdManager.get() as RewardAdManager,
        component.interstitialAdManager.get() as InterstitialManager
    )

    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
    }

    private fun SearchViewModel.shown() = uiState.value.displayList.filterIsInstance<ResultItem>()

    @Test
    fun searchShowsServerNamesWithLockedRowsAndRewardedAdsUnlockMore() {
        val vm = viewModel()
        compose.setContent {
            SearchScreen(vm, ContactsViewModel(app, component.apiService.get() as ApiService), rememberNavController())
        }
        compose.onNode(hasSetTextAction()).performTextInput("0555667788")
        settle { vm.uiState.value.rawResultCount > 0 }
        compose.waitForIdle()

        compose.onNodeWithText("Mohammed Al Ahmadi").assertExists()
        assertEquals(34, vm.uiState.value.rawResultCount)
        assertEquals(13, vm.shown().size)
        // The ad slot after the third row is drawn as a medium-rectangle banner.
        assertTrue(adViews(compose.activity.window.decorView).any { it.adUnitId == "ca-app-pub-0000000000000000/0000000000" })

        settle { (component.rewardAdManager.get() as RewardAdManager).rewardedAd != null }
        val watchAd = "شاهد إعلان لعرض المزيد"
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(watchAd))
        compose.onNodeWithText(watchAd).performClick()
        settle { vm.shown().size > 13 }
        assertEquals(23, vm.shown().size)
    }

    private fun adViews(view: View): List<AdView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { adViews(view.getChildAt(it)) } + listOfNotNull(view as? AdView) else emptyList()

    @Test
    fun aNameQueryFindsTheRowsOfThatName() {
        val vm = viewModel()
        vm.onEvent(OnQueryChanged("Sara Clinic"))
        settle { vm.uiState.value.rawResultCount > 0 }
        assertEquals(listOf("0544332211"), vm.shown().map { it.result.number })
    }

    @Test
    fun unlockRuleIsTenMorePerRewardUpToThirtyAndSubscribersSeeAll() {
        val vm = viewModel()
        vm.onEvent(OnQueryChanged("0555667788"))
        settle { vm.uiState.value.rawResultCount > 0 }
        assertEquals(13, vm.shown().size)
        // Ad slots follow the third result and then every sixth.
        val list = vm.uiState.value.displayList
        assertTrue(list[3] is AdItem && list[7] is AdItem)

        vm.onEvent(LoadMore)
        assertEquals(23, vm.shown().size)
        vm.onEvent(LoadMore)
        vm.onEvent(LoadMore)
        assertEquals(30, vm.shown().size)

        runBlocking {
            (component.subscriptionManager.get() as SubscriptionManager)
                .processPurchase(Purchase("""{"purchaseState":1,"purchaseToken":"t","acknowledged":true}""", "sig"))
        }
        settle { vm.uiState.value.isSubscribed }
        assertEquals(34, vm.shown().size)
        assertTrue(vm.uiState.value.displayList.none { it is AdItem })
    }

    @Test
    fun blankQueryShowsNothingAndServerFailureShowsTheError() {
        val vm = viewModel()
        val before = TestServer.server.requestCount.get()
        vm.onEvent(OnQueryChanged("   "))
        // The blank query passes the 200 ms debounce on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        assertTrue(vm.uiState.value.displayList.isEmpty())
        assertEquals(before, TestServer.server.requestCount.get())

        vm.onEvent(OnQueryChanged("0590000000"))
        settle { vm.uiState.value.error != null }
        assertEquals("API returned non-success result code: 0", vm.uiState.value.error)
        assertTrue(vm.uiState.value.displayList.isEmpty())

        // Searching again after the failure asks the server again.
        val failed = TestServer.server.requestCount.get()
        vm.onSearch()
        settle { TestServer.server.requestCount.get() > failed }
        assertEquals(failed + 1, TestServer.server.requestCount.get())
    }

    @Test
    fun withoutPermissionsTheComplianceDialogShowsAndResultsStayHidden() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALL_LOG)
        val vm = viewModel()
        compose.setContent {
            SearchScreen(vm, ContactsViewModel(app, component.apiService.get() as ApiService), rememberNavController())
        }
        compose.onNodeWithText("يتطلب هذا التطبيق أذونات للعمل بشكل صحيح").assertExists()

        val before = TestServer.server.requestCount.get()
        vm.onEvent(OnQueryChanged("0501112222"))
        settle { TestServer.server.requestCount.get() > before }
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
        assertTrue(vm.uiState.value.isLocked)
        assertTrue(vm.uiState.value.displayList.isEmpty())
        assertFalse(vm.uiState.value.isLoading)
    }
}
