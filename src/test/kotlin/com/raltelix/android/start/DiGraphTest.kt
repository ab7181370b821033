package com.raltelix.android.start

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.consent.ActivityComponentImpl
import app.consent.ActivityRetainedComponentImpl
import app.consent.SingletonComponentImpl
import app.consent.ViewModelComponentImpl
import com.raltelix.android.MainApplication
import com.raltelix.android.data.TestServer
import app.call.state.CallViewModel
import app.calllog.CallLogViewModel
import app.contacts.ContactsViewModel
import app.dialpad.ContactGroup
import app.main.MainViewModel
import app.search.ui.SearchViewModel
import app.settings.SettingsViewModel
import app.welbedor.WelbeDorViewModel
import details.DetailsViewModel
import onboarding.OnboardingViewModel
import postcall.PostCallSummaryViewModel
import recap.DailyRecapViewModel
import subscription.SubscriptionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiGraphTest {
    @Test
    fun everyViewModelKeyTheActivityOffersBuildsThatViewModel() {
        TestServer.server
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val singleton = app.generatedComponent() as SingletonComponentImpl
        val retained = ActivityRetainedComponentImpl(singleton)
        val keys = ActivityComponentImpl(singleton, retained).viewModelKeys
        val handle = SavedStateHandle(mapOf("number" to "0501234567", "sender" to "0501234567"))
        val providers = ViewModelComponentImpl(singleton, retained, handle).hiltViewModelMap
        val viewModels = listOf(CallLogViewModel::class.java, CallViewModel::class.java, ContactsViewModel::class.java,
            DailyRecapViewModel::class.java, DetailsViewModel::class.java, ContactGroup::class.java, MainViewModel::class.java,
            OnboardingViewModel::class.java, PostCallSummaryViewModel::class.java, SearchViewModel::class.java,
            SettingsViewModel::class.java, WelbeDorViewModel::class.java, SubscriptionViewModel::class.java)
        for (vm in viewModels) {
            assertTrue(vm.name, keys.containsKey(vm))
            assertEquals(vm, (providers[vm] as javax.inject.Provider<*>).get()!!.javaClass)
        }
    }
}
