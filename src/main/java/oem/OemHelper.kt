package oem

import android.content.Context

/** Helper built by OemHelper_Factory from the application context. */
class OemHelper(context: Context)
