package com.raltelix.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import callerid.server.CallerIdServer
import com.raltelix.android.features.main.MainActivity
import java.nio.file.Paths
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app under Robolectric (not a test; runs only when named): launches MainActivity with
 * -Dlaunch.action and -Dlaunch.extras=key=value,... (-Dlaunch.onboarded=true: a returning user), follows an activity it hands over to, and
 * prints the texts of the screen's semantics tree (unmerged). -Dlaunch.click=text clicks that
 * text afterwards and prints the screen it leads to (e.g. the main screen after onboarding).
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The caller-ID server stand-in, unless -DAPI_BASE_URL names another server.
        if (System.getProperty("API_BASE_URL") == null) {
            System.setProperty("API_BASE_URL", CallerIdServer(0, Paths.get(CallerIdServer.DEFAULT_DATA)).start().baseUrl)
        }
        // -Dlaunch.onboarded=true: a user who finished onboarding before (the flag MainActivity checks)
        // and granted the permissions the manifest asks for
        if (System.getProperty("launch.onboarded") == "true") {
            app.getSharedPreferences("arqam_secure_prefs", 0).edit().putBoolean("is_onboarding_completed", true).commit()
            shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        }
        val intent = Intent(app, MainActivity::class.java)
        System.getProperty("launch.action")?.takeIf { it.isNotBlank() }?.let { intent.action = it }
        System.getProperty("launch.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            intent.putExtra(it.substringBefore('=').trim(), it.substringAfter('='))
        }
        var scenario = ActivityScenario.launch<Activity>(intent)
        scenario = follow(app, scenario)
        printScreen(scenario)
        System.getProperty("launch.click")?.takeIf { it.isNotBlank() }?.let { text ->
            compose.onAllNodesWithText(text, useUnmergedTree = true).onFirst().performClick()
            compose.waitForIdle()
            // A runtime permission the click asks for (onboarding's notifications) is granted.
            scenario.onActivity { a ->
                shadowOf(a).lastRequestedPermission?.let { a.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size)) }
            }
            compose.waitForIdle()
            scenario = follow(app, scenario)
            printScreen(scenario)
        }
        scenario.close()
    }

    // An activity that finished (first run: MainActivity, then onboarding) hands over to the one it started.
    private fun follow(app: Application, first: ActivityScenario<Activity>): ActivityScenario<Activity> {
        var scenario = first
        while (true) {
            var finishing = false
            if (scenario.state != Lifecycle.State.DESTROYED) scenario.onActivity { finishing = it.isFinishing }
            if (scenario.state != Lifecycle.State.DESTROYED && !finishing) return scenario
            val next = shadowOf(app).nextStartedActivity ?: return scenario
            scenario.close()
            scenario = ActivityScenario.launch(next)
        }
    }

    // Prints once the texts have stayed the same over ten polls in a row (about 3 s; at most about 30 s).
    private fun printScreen(scenario: ActivityScenario<Activity>) {
        var texts = emptyList<String>()
        var same = 0
        for (poll in 1..100) {
            compose.waitForIdle(); Thread.sleep(200); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val now = screenTexts()
            same = if (now == texts) same + 1 else 0
            texts = now
            if (same >= 10) break
        }
        var name = ""
        scenario.onActivity { name = it.javaClass.simpleName }
        println("=== $name ===")
        texts.forEach { println(it) }
    }

    private fun screenTexts(): List<String> =
        compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes().flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
}
