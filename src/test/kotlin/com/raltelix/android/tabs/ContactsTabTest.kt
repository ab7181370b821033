package com.raltelix.android.tabs

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.contacts.ContactsScreen
import app.contacts.ContactsViewModel
import app.consent.SingletonComponentImpl
import com.raltelix.android.data.remote.ApiService
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactsTabTest {
    @get:Rule val compose = createComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun viewModel(): ContactsViewModel {
        val component = SingletonComponentImpl(ApplicationContextModule(app))
        return ContactsViewModel(app, component.apiService.get() as ApiService)
    }

    @Test
    fun contactsLoadInPagesOfAHundredWithSections() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val contacts = TableProvider.contacts()
        for (i in 1..150L) contacts.addContact(i, "Name %03d".format(i), "050%07d".format(i))
        contacts.addContact(151, "Zed", "0509999999")
        contacts.addContact(151, "Zed", "0508888888") // second number of the same contact

        val vm = viewModel()
        assertEquals(100, vm.loadPage(0).size)
        assertEquals(51, vm.loadPage(1).size)
        assertTrue(vm.loadPage(2).isEmpty())

        assertFalse(vm.shouldShowDisclosure())
        settle { vm.uiState.value.loadedContactsCount == 151 && !vm.uiState.value.isLoading }
        val state = vm.uiState.value
        assertEquals(151, state.loadedContactsCount)
        assertEquals("0509999999", state.contacts.last().primaryNumber)

        val searches = ArrayList<String>()
        compose.setContent { ContactsScreen(vm, onSearchRequest = { searches.add(it) }) }
        // the screen loads the contacts again on a background thread
        compose.waitUntil(5_000) { compose.onAllNodesWithText("N", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("\u22ee").onFirst().performClick()
        compose.onAllNodesWithText("Name 001").onLast().performClick()
        assertEquals(listOf("Name 001"), searches)
    }

    @Test
    fun withoutPermissionTheDisclosureDialogShows() {
        TableProvider.contacts()
        val vm = viewModel()
        compose.setContent { ContactsScreen(vm, onSearchRequest = {}) }
        compose.onNodeWithText("\u0623\u0630\u0648\u0646\u0627\u062a \u0645\u062a\u0639\u0644\u0642\u0629 \u0628\u062c\u0647\u0627\u062a \u0627\u0644\u0627\u062a\u0635\u0627\u0644").assertExists()
        assertTrue(vm.uiState.value.requiresPermission)
    }
}
