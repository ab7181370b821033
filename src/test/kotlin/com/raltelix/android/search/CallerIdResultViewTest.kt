package com.raltelix.android.search

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import callerid.ui.CallerIdResultView
import com.raltelix.android.core.models.CallerIdResult
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallerIdResultViewTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun cardOpensTheSheetWhoseDismissTextComesFromCalleridR() {
        compose.setContent {
            CallerIdResultView(CallerIdResult(number = "0501112222", name = "Ahmad  Saleh", classification = "Spam"), "", {}, {})
        }

        compose.onNodeWithText("0501112222").performClick()
        compose.onNodeWithText("إغلاق").performClick()
        compose.onNodeWithText("إغلاق").assertDoesNotExist()
        compose.onNodeWithText("Ahmad Saleh").assertExists()
    }
}
