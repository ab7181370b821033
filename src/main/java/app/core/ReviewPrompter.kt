/*
 * Starts the Play in-app review flow and records each attempt in a private preferences file. The
 * prompt count, app version code and timestamp are written before the review request starts, so an
 * attempt is counted even when the flow later fails.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewPrompter(val context: Context) {

    val reviewManager: ReviewManager = ReviewManagerFactory.create(context)
    /**
     * The preferences file is opened on first access rather than in the constructor.
     */
    val prefsHolder = lazy { context.getSharedPreferences("review_prefs", Context.MODE_PRIVATE) }

    val prefs: SharedPreferences
        get() = prefsHolder.value

    fun launchReview(activity: Activity) {
        // 1. Increment the prompt count immediately
        val newPromptCount = prefs.getInt("rev_prompt_count", 0) + 1

        // 2. Get the current versionCode
        val appVersionCode = try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists from API 28; older releases use the int versionCode widened
            // to Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            1L // Default when the package is not found
        }

        // 3. Save the new count and current version code
        prefs.edit()
            .putInt("rev_prompt_count", newPromptCount)
            .putLong("rev_version_code", appVersionCode) // Use Long for versionCode
            .putLong("rev_last_prompt_at", System.currentTimeMillis())
            .apply()

        // apply writes in the background, so the saved values may not yet be on disk when this
        // line runs.
        Log.d("InAppReviewManager", "Prompt count incremented to $newPromptCount")

        // 4. Request the Play Core review flow
        val request = reviewManager.requestReviewFlow()
        // The review flow is launched only if ReviewInfo was obtained; a failed request is logged
        // and not retried.
        request.addOnCompleteListener { reviewInfoTask ->
            if (reviewInfoTask.isSuccessful) {
                reviewManager.launchReviewFlow(activity, reviewInfoTask.result)
                    .addOnCompleteListener { Log.d("InAppReviewManager", "Review flow finished.") }
            } else {
                Log.e("InAppReviewManager", "Failed to request review flow.", reviewInfoTask.exception)
            }
        }
    }
}
