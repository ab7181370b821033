package com.raltelix.android.features.sms

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One SMS in full, opened from the SMS overlay: sender, its name when known, and the message. */
class SmsInsightActivity : ComponentActivity() {

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sender = intent.getStringExtra(EXTRA_SENDER) ?: ""
        val name = intent.getStringExtra(EXTRA_NAME)
        val message = intent.getStringExtra(EXTRA_MESSAGE) ?: ""
        setContent {
            MaterialTheme {
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = { Text("تحليل الرسالة") },
                            actions = {
                                IconButton(onClick = ::onDismissClick) { Icon(Icons.Filled.Close, contentDescription = "إغلاق") }
                            }
                        )
                    }
                ) { padding ->
                    Column(Modifier.padding(padding).padding(16.dp)) {
                        Text(name ?: sender, style = MaterialTheme.typography.headlineSmall)
                        if (name != null) Text(sender, style = MaterialTheme.typography.titleMedium)
                        Text(message, modifier = Modifier.padding(top = 12.dp), style = MaterialTheme.typography.bodyLarge)
                    }
                }
            }
        }
    }

    fun onDismissClick() {
        finish()
    }

    companion object {
        const val EXTRA_SENDER = "EXTRA_SENDER"
        const val EXTRA_NAME = "EXTRA_NAME"
        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
    }
}
