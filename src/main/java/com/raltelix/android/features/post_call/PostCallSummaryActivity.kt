package com.raltelix.android.features.post_call

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.lifecycle.lifecycleScope
import com.raltelix.android.features.main.MainActivity
import kotlinx.coroutines.launch
import postcall.Hilt_PostCallSummaryActivity
import postcall.PostCallActions
import postcall.PostCallScreen
import postcall.PostCallSummaryViewModel

/** Post-call summary card opened from the post-call notification. */
class PostCallSummaryActivity : Hilt_PostCallSummaryActivity() {

    val TAG = "PostCallSummaryActivity"

    val viewModel: PostCallSummaryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val number = viewModel.state.number
        val actions = PostCallActions(
            onCall = { startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))); finish() },
            onMessage = { startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null))); finish() },
            onSearch = {
                startActivity(
                    Intent(this, MainActivity::class.java)
                        .setAction(MainActivity.ACTION_SEARCH_NUMBER)
                        .putExtra(MainActivity.EXTRA_CALL_NUMBER, number)
                )
                finish()
            },
            onClose = { onCloseClick() }
        )
        setContent { MaterialTheme { PostCallScreen(viewModel.state, actions) } }
        lifecycleScope.launch { viewModel.exitEvents.collect { finish() } }
        if (savedInstanceState == null) viewModel.onSummaryShown()
    }

    fun onCloseClick() {
        viewModel.onCloseRequested(this)
    }

    companion object {
        const val EXTRA_NUMBER = "EXTRA_NUMBER"
        const val EXTRA_NAME = "EXTRA_NAME"
    }
}
