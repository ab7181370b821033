/*
 * Provides two suspend helpers: one starts a load request's interceptor chain at index 0, and the
 * other resolves an SMS sender to a name and shows the matching overlay on the main thread.
 */
package imageloader

import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.raltelix.android.services.receivers.SmsReceiver

import app.image.InterceptorChain
import coil.request.LoadRequest
import app.display.SizeSpec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Runs the request through the executor's interceptors, starting at the first one.
 */
suspend fun proceedWithInterceptors(
    request: LoadRequest,
    executor: RequestExecutor,
    size: SizeSpec,
    listener: RequestListener,
    cachedBitmap: Bitmap?
) = InterceptorChain(request, executor.interceptors, 0, request, size, listener, cachedBitmap != null)
    .proceed(request)

suspend fun processSms(
    context: Context,
    receiver: SmsReceiver,
    sender: String,
    message: String,
    pendingResult: BroadcastReceiver.PendingResult
) {
    try {
        // Waits up to 5000 ms for the lookup, and a null response or empty results fall back to
        // the nameless overlay.
        val response = withTimeout(5000L) {
            receiver.searchSender(sender)
        }.getOrNull()
        val name = response?.results?.firstOrNull()?.name

        withContext(Dispatchers.Main) {
            if (name != null) {
                SmsOverlayHelper.show(context, sender, name, message)
            } else {
                receiver.showOverlayWithoutDelay(context, sender, message)
            }
        }
    } catch (e: TimeoutCancellationException) {
        // This catch must come before the generic one, because TimeoutCancellationException is
        // itself an Exception.
        Log.w("SmsReceiverInternal", "searchSender timeout for $sender")
        withContext(Dispatchers.Main) {
            receiver.showOverlayWithoutDelay(context, sender, message)
        }
    } catch (e: Exception) {
        // Other failures are logged and reported, and no overlay is shown.
        Log.e("SmsReceiverInternal", "Error processing SMS.", e)
        receiver.crashlyticsHelper.recordError("SmsReceiver failed", e)
    } finally {
        // Runs in every outcome, so the broadcast's pending result is released.
        pendingResult.finish()
    }
}
