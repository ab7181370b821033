package com.raltelix.android.tabs

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.background.CallStateManager
import app.consent.SingletonComponentImpl
import app.dialpad.ContactGroup
import app.dialpad.DialpadScreen
import app.dialpad.dialNumber
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialpadTabTest {
    @get:Rule val compose = createComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val telecom get() = shadowOf(app.getSystemService(TelecomManager::class.java))

    @Test
    fun digitsShowTheNumberAndMatchingContacts() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val contacts = TableProvider.contacts()
        contacts.addContact(1, "Ali", "050 123-4567")
        contacts.addContact(2, "Sara", "0559876543")
        val component = SingletonComponentImpl(ApplicationContextModule(app))
        val vm = ContactGroup(component.callStateManager.get() as CallStateManager, app)

        compose.setContent { DialpadScreen(vm) }
        compose.waitForIdle()
        settle { vm.uiState.value.allContacts.isNotEmpty() }
        compose.onNodeWithText("0").performClick()
        compose.onNodeWithText("5").performClick()
        compose.onNodeWithText("0").performClick()
        assertEquals("050", vm.uiState.value.input)
        assertEquals(listOf("Ali"), vm.uiState.value.suggestions.map { it.name })
        compose.onNodeWithText("Ali").assertExists()
        // A stored number with spaces and dashes matches by its digits.
        compose.onNodeWithText("1").performClick()
        assertEquals(listOf("Ali"), vm.uiState.value.suggestions.map { it.name })

        vm.onDelete()
        vm.onDelete()
        assertEquals("05", vm.uiState.value.input)
        assertEquals(2, vm.uiState.value.suggestions.size)
        vm.onClearAll()
        assertEquals("", vm.uiState.value.input)
        assertFalse(vm.uiState.value.canCall)
    }

    @Test
    fun arabicDigitsAreDialedAsLatinThroughTheIntentPath() {
        telecom.setDefaultOutgoingPhoneAccount("tel", PhoneAccountHandle(ComponentName(app, "x"), "sim"))
        dialNumber(app, " \u0660\u0665\u0660\u0661 ")
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0501", dial.data.toString())

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        dialNumber(app, "\u0669\u0669")
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:99", call.data.toString())
    }

    @Test
    fun defaultDialerPlacesTheCallThroughTelecom() {
        telecom.setDefaultOutgoingPhoneAccount("tel", PhoneAccountHandle(ComponentName(app, "x"), "sim"))
        telecom.setDefaultDialerPackage(app.packageName)
        dialNumber(app, "\u0661\u0662\u0663")
        assertEquals("tel:123", telecom.lastOutgoingCall.address.toString())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun withoutAnOutgoingAccountOnlyTheDialerOpens() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        dialNumber(app, "123")
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).nextStartedActivity.action)
        dialNumber(app, "   ")
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
