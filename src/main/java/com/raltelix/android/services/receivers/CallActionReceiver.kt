/*
 * Turns answer and hang-up broadcasts into call actions and dispatches them to the injected call
 * state manager. onReceive injects dependencies first, maps the intent action to a single action
 * object and ignores every other action. Dispatch runs in a coroutine while goAsync keeps the
 * broadcast alive until it ends.
 */
package com.raltelix.android.services.receivers

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.compose.runtime.internal.StabilityInferred

import app.background.AnswerAction
import app.background.CallAction
import app.background.CallStateManager
import app.background.DisconnectAction

import app.callerid2.CallActionReceiverBase

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class CallActionReceiver : CallActionReceiverBase() {

    @Inject lateinit var callStateManager: CallStateManager

    // Coroutine Scope field
    private val scope = CoroutineScope(
        Dispatchers.Main.immediate + SupervisorJob()
    )

    override fun onReceive(context: Context, intent: Intent) {
        // Must run before callStateManager is read, because that lateinit field throws if it is
        // accessed before it has been set.
        inject(context) // Inherited injection helper

        val action: CallAction? = when (intent.action) {
            ACTION_HANGUP -> DisconnectAction.INSTANCE
            ACTION_ANSWER -> AnswerAction.INSTANCE
            else -> null
        }

        action?.let {
            Log.d("CallActionReceiver", "Received action: $it")
            // Handle state update asynchronously to ensure it completes
            val pendingResult = goAsync()
            // Main.immediate can start the coroutine at once when already on the main thread, and
            // SupervisorJob keeps one failed dispatch from cancelling the scope for later
            // broadcasts.
            scope.launch {
                try {
                    callStateManager.dispatch(it)
                } finally {
                    // Runs even if dispatch throws, so the pending broadcast result is released in
                    // every case.
                    pendingResult.finish()
                }
            }

        }
    }

    companion object {
        const val ACTION_ANSWER = "com.raltelix.android.services.ACTION_ANSWER"
        const val ACTION_HANGUP = "com.raltelix.android.services.ACTION_HANGUP"
    }
}
